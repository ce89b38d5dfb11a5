/*
 * Single click listener whose int action picks one of five branches. Three branches rename a
 * video: from the adapter (0), from WebTabActivity (2), or from BrowserFragment (any value other
 * than 0 to 3). Branch 1 asks for a conversion, and branch 3 chooses an app language. owner, info
 * and extra are cast differently in each branch, so their runtime types must match the action.
 * Each rename branch opens a TextInputDialog prefilled with the video's current title and a
 * SwitchLambda that holds the owner and the video. The second constructor fixes action 1 and takes
 * the holder, video and adapter as typed parameters.
 */
package app.browser.webtab;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;

import D7.b_2;
import ads.AdManager;
import ads.banner.AdController;
import app.binding.LanguageLayoutBinding;
import app.galvavio.BrowserFragment;
import app.dialogs.TextInputDialog;
import app.language.LanguageAdapter;
import app.language.LanguageModel;
import app.language.LanguageViewHolder;
import app.resolve.SwitchLambda;
import app.callbacks.LanguageActivityRef;
import entity.DetectedVideoItem;
import app.adapter.VideoInfoAdapter;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shared click listener; {@code action} selects which handler runs.
 */
public final class MultiOptionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object info;
    public final Object extra;

    public MultiOptionClickListener(int action, Object owner, Object info, Object extra) {
        this.action = action;
        this.owner = owner;
        this.info = info;
        this.extra = extra;
    }

    @Override
    public void onClick(View it) {
        switch (this.action) {
            case 0: {
                VideoInfoAdapter adapter = (VideoInfoAdapter) this.owner;
                DetectedVideoItem info = (DetectedVideoItem) this.info;
                Map titles = (Map) this.extra;
                b_2.X(adapter, "this$0");
                b_2.X(info, "$info");
                b_2.X(titles, "$titles");
                // A video with no entry in titles starts the dialog with the text "null", since
                // String.valueOf turns the missing value into that string.
                String currentName = String.valueOf(titles.get(info.id));
                // adapter.payload must be a Context here, because it becomes the dialog's context.
                new TextInputDialog(
                        (Context) adapter.payload,
                        currentName,
                        new SwitchLambda(4, adapter, info)
                ).show();
                return;
            }
            case 1: {
                CandidateViewHolder holder = (CandidateViewHolder) this.extra;
                DetectedVideoItem item = (DetectedVideoItem) this.info;
                VideoInfoAdapter adapter = (VideoInfoAdapter) this.owner;
                b_2.X(holder, "this$0");
                b_2.X(item, "$info");
                b_2.X(adapter, "this$1");

                String videoId = item.id;
                GalvaVioTabViewModel model = holder.model;
                // The file name comes from the fileNames map and the URL from selectedFormats,
                // both keyed by the video id; a missing map or a missing entry leaves the value
                // null.
                Map allStoredFormats = (Map) model.fileNames.b;
                String formatName = allStoredFormats != null ? (String) allStoredFormats.get(videoId) : null;

                Map allFormatsMap = (Map) model.selectedFormats.b;
                String candidateUrl = allFormatsMap != null ? (String) allFormatsMap.get(videoId) : null;

                Context context = (Context) adapter.payload;
                // If either value is missing, the request stops with the unsupported-media toast,
                // before the name check and before any ad.
                if (formatName == null || candidateUrl == null) {
                    Toast.makeText(context, context.getString(R.string.unsupported_media), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Names with symbols or unassigned code points are rejected
                if (Pattern.compile("[\\p{So}\\p{Cn}]").matcher(formatName).find()) {
                    // For example, a name containing an emoji, which Unicode classes as an other
                    // symbol (So), is stopped here, while "clip-1" passes.
                    Toast.makeText(context, context.getString(R.string.unsupported_name), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The controller is looked up by a fixed key in AdManager.controllers and shown
                // only if one is registered; the conversion request goes ahead either way.
                AdController adController = (AdController) AdManager.controllers.get("0C4EAC2997D8FFB020294C9AEA916967");
                if (adController != null) {
                    adController.show();
                }

                // Reached only after both values exist and the name has passed the check; the
                // stored file name goes in as the format argument.
                holder.formatListener.onCandidateConvertRequested(item, candidateUrl, formatName);
                return;
            }
            case 2: {
                WebTabActivity activity = (WebTabActivity) this.owner;
                DetectedVideoItem info = (DetectedVideoItem) this.info;
                Map finalTitles = (Map) this.extra;
                b_2.X(activity, "this$0");
                b_2.X(info, "$videoInfo");
                b_2.X(finalTitles, "$titles");
                String currentName2 = String.valueOf(finalTitles.get(info.id));
                new TextInputDialog(
                        activity,
                        currentName2,
                        new SwitchLambda(5, activity, info)
                ).show();
                return;
            }
            case 3: {
                LanguageAdapter adapter = (LanguageAdapter) this.owner;
                LanguageViewHolder holder = (LanguageViewHolder) this.info;
                LanguageModel model = (LanguageModel) this.extra;
                b_2.X(adapter, "this$0");
                b_2.X(holder, "this$1");
                b_2.X(model, "$languageModel");
                adapter.animationsEnabled = false;
                // Clearing every listed item first and then marking the clicked model leaves no
                // other listed item active.
                for (LanguageModel next : holder.adapter.getCurrentList()) {
                    next.active = false;
                }
                model.active = true;
                LanguageActivityRef ref = adapter.onItemClickListener;
                if (ref != null) {
                    LanguageActivity activity = (LanguageActivity) ref.activity;
                    b_2.X(activity, "this$0");
                    // Button texts are relabelled only when the screen was opened from the splash.
                    // Otherwise only the list changes.
                    if (activity.fromSplash) {
                        // The adapter's selection is read only after the active flags above have
                        // been changed.
                        LanguageModel firstActive = (LanguageModel) activity.getLanguageAdapter().getSelected();
                        b_2.U(firstActive);

                        // Texts are shown in the newly selected language
                        Context context = activity.localizedContext(firstActive.code);

                        LanguageLayoutBinding binding = (LanguageLayoutBinding) activity.getBinding();
                        binding.continueButton.setText(context.getString(R.string.btnContinue));
                        ((LanguageLayoutBinding) activity.getBinding()).continueButtonBottom.setText(context.getString(R.string.btnContinue));
                        // languageSelected only ever moves from false to true here, and only for a
                        // screen opened from the splash.
                        if (!activity.languageSelected) {
                            activity.languageSelected = true;
                        }
                    }
                }
                // Every row is rebound, because the click can change the active flag of any item,
                // not just the clicked one.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                BrowserFragment fragment = (BrowserFragment) this.owner;
                DetectedVideoItem info = (DetectedVideoItem) this.info;
                Map finalTitles = (Map) this.extra;
                b_2.X(fragment, "this$0");
                b_2.X(info, "$videoInfo");
                b_2.X(finalTitles, "$titles");
                String currentName = String.valueOf(finalTitles.get(info.id));
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the dialog is never built without a context.
                Context context = fragment.requireContext();
                b_2.W(context, "requireContext(...)");
                new TextInputDialog(
                        context,
                        currentName,
                        new SwitchLambda(7, fragment, info)
                ).show();
                return;
            }
        }
    }

    /**
     * Typed shortcut for the conversion branch: the action is fixed at 1, and the arguments land
     * in the fields that branch casts them from.
     */
    public MultiOptionClickListener(CandidateViewHolder extra, DetectedVideoItem info, VideoInfoAdapter owner) {
        this.action = 1;
        this.extra = extra;
        this.info = info;
        this.owner = owner;
    }
}
