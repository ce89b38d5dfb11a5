package app.browser.webtab;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import entity.DetectedVideoItem;
import app.adapter.CandidateAdapter;

import java.util.Map;

/**
 * Shared click listener; {@code action} selects which handler runs.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Cases 0 and 1 are fixed actions and any other value does nothing. target and
     * argument are cast differently per case, so a mismatched pair fails with ClassCastException
     * on click, not at construction.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                CandidateAdapter adapter = (CandidateAdapter) this.target;
                String format = (String) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(format, "$candidate");
                ((CandidateFormatListener) adapter.listener).onCandidateSelected((DetectedVideoItem) adapter.payload, format);
                // Rebinds every row so that the newly selected format shows at once.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                CandidateViewHolder holder = (CandidateViewHolder) this.target;
                DetectedVideoItem item = (DetectedVideoItem) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$info");
                // The selection map may not be set yet; that is treated the same as no format
                // being chosen.
                Map availableFormats = (Map) holder.model.selectedFormats.get();
                String candidate = null;
                if (availableFormats != null) {
                    candidate = (String) availableFormats.get(item.id);
                }
                // Without a chosen format for this video, the click does nothing and no download
                // is requested.
                if (candidate != null) {
                    holder.formatListener.onCandidateDownloadRequested(item, candidate);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
