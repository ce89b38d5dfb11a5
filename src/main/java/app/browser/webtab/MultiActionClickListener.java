/*
 * Single click listener whose int action picks one of five branches. The first branch records a
 * format choice in the adapter. The second requests a download of the selected format. The third
 * delegates to y7_2.a, and the fourth dismisses a showing balloon. Each branch casts target and
 * argument to the types it expects, so the values given to the constructor must match the action.
 */
package app.browser.webtab;

import android.view.View;

import com.inmobi.media.X6_2;
import com.inmobi.media.y7_2;
import com.skydoves.balloon.Balloon;

import D7.b_2;
import entity.DetectedVideoItem;
import app.adapter.VideoInfoAdapter;

import java.util.Map;

/**
 * Shared click listener; {@code action} selects which handler runs.
 */
public final class MultiActionClickListener implements View.OnClickListener {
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
                VideoInfoAdapter adapter = (VideoInfoAdapter) this.target;
                String format = (String) this.argument;
                b_2.X(adapter, "this$0");
                b_2.X(format, "$candidate");
                ((CandidateFormatListener) adapter.listener).onCandidateSelected((DetectedVideoItem) adapter.payload, format);
                // For the call above, the adapter's listener was cast to CandidateFormatListener
                // and its payload to DetectedVideoItem; the whole list is then rebound so every
                // row shows the new choice.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                CandidateViewHolder holder = (CandidateViewHolder) this.target;
                DetectedVideoItem item = (DetectedVideoItem) this.argument;
                b_2.X(holder, "this$0");
                b_2.X(item, "$info");
                // A download is requested only when the selection map exists and holds a format
                // for this video's id; otherwise the click does nothing.
                Map availableFormats = (Map) holder.model.selectedFormats.b;
                String candidate = null;
                if (availableFormats != null) {
                    candidate = (String) availableFormats.get(item.id);
                }
                if (candidate != null) {
                    holder.formatListener.onCandidateDownloadRequested(item, candidate);
                    return;
                }
                return;
            }
            case 2: {
                y7_2.a((y7_2) this.target, (X6_2) this.argument, view);
                return;
            }
            case 3: {
                Balloon balloon = (Balloon) this.argument;
                b_2.X(balloon, "this$0");
                // Checking isShowing first means a click while the balloon is hidden leaves it
                // untouched.
                if (balloon.isShowing()) {
                    balloon.dismiss();
                    return;
                }
                return;
            }
            default: {
                Balloon balloon = (Balloon) this.argument;
                b_2.X(balloon, "this$0");
                balloon.getClass();
                return;
            }
        }
    }
}
