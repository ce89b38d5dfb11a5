/*
 * Handles a click from the popup for one private video by running one of four branches picked by
 * the action code given at construction. Every branch first null-checks the captured activity,
 * video item and balloon, so a null one throws before any UI change. Two branches start coroutines
 * in the activity's lifecycle scope with the item and balloon. One opens a text dialog wired to a
 * callback, and one posts the file's Uri to the view model.
 */
package app.privatevideo.coroutines;

import android.net.Uri;
import android.view.View;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;
import com.skydoves.balloon.Balloon;

import app.binding.FabListBinding;
import app.browser.webtab.DismissListener;
import app.dialogs.TextInputDialog;
import app.factory.VideoActionCallback;

import checks.NullChecks;
import text.StringExtensions;
import files.FileUtil;
import app.model.VideoTaskItem;
import scopes.LifecycleScopes;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Action selects the behavior: 0 opens a text dialog, 1 launches DeletePrivateVideoCoroutine if the
 * file exists, 2 passes the file Uri to renameEvent, anything else launches UnlockVideoCoroutine.
 */
public final class PrivateVideoActionListener implements View.OnClickListener {
    public final int action;
    public final PrivateVideoActivity activity;
    public final VideoTaskItem videoTaskItem;
    public final Balloon balloon;

    public PrivateVideoActionListener(PrivateVideoActivity activity, VideoTaskItem videoTaskItem, Balloon balloon, int action) {
        this.action = action;
        this.activity = activity;
        this.videoTaskItem = videoTaskItem;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Balloon balloon = this.balloon;
        VideoTaskItem videoTaskItem = this.videoTaskItem;
        PrivateVideoActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    NullChecks.checkParameterNotNull(activity, "this$0");
                    NullChecks.checkParameterNotNull(videoTaskItem, "$videoTaskItem");
                    NullChecks.checkParameterNotNull(balloon, "$balloon");
                    ((FabListBinding) activity.getBinding()).emptyContainer.setVisibility(View.GONE);
                    // The empty-state container is hidden just before this. The dialog is given
                    // the file name split at its last "." with the full name as the third
                    // argument, and its callback gets code 2 plus the same item, activity and
                    // balloon.
                    TextInputDialog textInputDialog = new TextInputDialog(activity, StringExtensions.substringAtLast(videoTaskItem.fileName, ".", videoTaskItem.fileName), new VideoActionCallback(2, videoTaskItem, activity, balloon));
                    textInputDialog.show();
                    textInputDialog.setOnDismissListener(new DismissListener(activity, 1));
                    return;
                }
            case 1:
                {
                    NullChecks.checkParameterNotNull(activity, "this$0");
                    NullChecks.checkParameterNotNull(videoTaskItem, "$videoTaskItem");
                    NullChecks.checkParameterNotNull(balloon, "$balloon");
                    // Only the activity's fileUtil field is checked for initialization; the
                    // existence test itself goes through the static FileUtil.fileExists with the
                    // item's path.
                    if (activity.fileUtil == null) {
                        NullChecks.throwUninitialized("fileUtil");
                        throw null;
                    }
                    if (FileUtil.fileExists(activity, videoTaskItem.filePath)) {
                        // EmptyCoroutineContext adds nothing, so the delete coroutine runs in the
                        // scope's own context; the null is its continuation.
                        LaunchSuspendKt.launchSuspend(LifecycleScopes.scopeOf(activity), EmptyCoroutineContext.INSTANCE, new DeletePrivateVideoCoroutine(activity, videoTaskItem, balloon, null));
                        return;
                    }
                    // A missing file ends the click with nothing launched and the balloon still
                    // shown.
                    return;
                }
            case 2:
                {
                    NullChecks.checkParameterNotNull(activity, "this$0");
                    NullChecks.checkParameterNotNull(videoTaskItem, "$videoTaskItem");
                    NullChecks.checkParameterNotNull(balloon, "$balloon");
                    PrivateVideoViewModel viewModel = activity.getViewModel();
                    // Uri.parse does not check the path, so a plain file path becomes a Uri with
                    // no scheme.
                    Uri parse = Uri.parse(videoTaskItem.filePath);
                    viewModel.renameEvent.setValue(parse);
                    // This branch calls balloon.dismiss() directly; the others hand balloon on to a
                    // coroutine or callback.
                    balloon.dismiss();
                    return;
                }
            default:
                {
                    NullChecks.checkParameterNotNull(activity, "this$0");
                    NullChecks.checkParameterNotNull(videoTaskItem, "$videoTaskItem");
                    NullChecks.checkParameterNotNull(balloon, "$balloon");
                    // Unlike case 1, no file existence check comes before the unlock coroutine
                    // starts.
                    LaunchSuspendKt.launchSuspend(LifecycleScopes.scopeOf(activity), EmptyCoroutineContext.INSTANCE, new UnlockVideoCoroutine(activity, videoTaskItem, balloon, null));
                    return;
                }
        }
    }
}
