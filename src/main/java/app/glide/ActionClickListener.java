/*
 * Handles a click on one entry of a per-video action popup on the private-video screen; the mode
 * given at construction picks the action. Mode 0 opens a text-input dialog prefilled with the file
 * name minus its last extension. Mode 1 asks for confirmation first. Mode 2 posts the item's path
 * to the view model's renameEvent and closes the balloon at once. Any other mode launches
 * MediaScanCoroutine. Modes 0, 1 and the default hand the balloon on to the next step instead of
 * closing it here.
 */
package app.glide;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.dialogs.ConfirmDialog;
import app.dialogs.TextInputDialog;
import app.di.DismissHandler;
import app.factory.VideoActionCallback;
import app.model.VideoTaskItem;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;
import com.skydoves.balloon.Balloon;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import D7.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Balloon balloon;
    /**
     * Only 0, 1 and 2 select their own branch; every other value, negative ones included, runs the
     * default branch.
     */
    public final int mode;
    public final VideoTaskItem videoTaskItem;
    public final PrivateVideoFragment fragment;

    /**
     * The arguments come in a different order from the fields; the last one, i2, becomes mode.
     */
    public ActionClickListener(PrivateVideoFragment privateVideoFragment, VideoTaskItem videoTaskItem, Balloon balloon, int i2) {
        this.mode = i2;
        this.fragment = privateVideoFragment;
        this.videoTaskItem = videoTaskItem;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PrivateVideoFragment privateVideoFragment = this.fragment;
                Intrinsics.X(privateVideoFragment, "this$0");
                VideoTaskItem videoTaskItem = this.videoTaskItem;
                Intrinsics.X(videoTaskItem, "$videoTaskItem");
                Balloon balloon = this.balloon;
                Intrinsics.X(balloon, "$balloon");
                Context requireContext = privateVideoFragment.requireContext();
                Intrinsics.W(requireContext, "requireContext(...)");
                // Only the text after the last dot is cut: "clip.final.mp4" gives "clip.final". A
                // name with no dot, such as "clip", is returned whole as the fallback.
                String str = kotlin.text.StringsKt.substringBeforeLast(videoTaskItem.fileName, ".", videoTaskItem.fileName);
                // The item, fragment and balloon travel into the dialog's callback so the entered
                // text can be applied to this item later.
                VideoActionCallback videoActionCallback = new VideoActionCallback(1, videoTaskItem, privateVideoFragment, balloon);
                Dialog textInputDialog = new TextInputDialog(requireContext, str, videoActionCallback);
                textInputDialog.show();
                // The dismiss listener is attached after show(); it still takes effect because the
                // dialog is only dismissed later.
                textInputDialog.setOnDismissListener(new DismissHandler(3));
                return;
            case 1:
                PrivateVideoFragment privateVideoFragment2 = this.fragment;
                Intrinsics.X(privateVideoFragment2, "this$0");
                VideoTaskItem videoTaskItem2 = this.videoTaskItem;
                Intrinsics.X(videoTaskItem2, "$videoTaskItem");
                Balloon balloon2 = this.balloon;
                Intrinsics.X(balloon2, "$balloon");
                Context requireContext2 = privateVideoFragment2.requireContext();
                Intrinsics.W(requireContext2, "requireContext(...)");
                // The work is deferred to DeferredActionLambda mode 0. It checks that the file
                // still exists before launching DeleteVideoCoroutine.
                new ConfirmDialog(requireContext2, new DeferredActionLambda(0, privateVideoFragment2, videoTaskItem2, balloon2), 0).show();
                return;
            case 2:
                PrivateVideoFragment privateVideoFragment3 = this.fragment;
                Intrinsics.X(privateVideoFragment3, "this$0");
                VideoTaskItem videoTaskItem3 = this.videoTaskItem;
                Intrinsics.X(videoTaskItem3, "$videoTaskItem");
                Balloon balloon3 = this.balloon;
                Intrinsics.X(balloon3, "$balloon");
                PrivateVideoViewModel viewModel = privateVideoFragment3.getViewModel();
                // A plain path such as "/storage/a.mp4" parses to a Uri with a null scheme and
                // that path.
                Uri parse = Uri.parse(videoTaskItem3.filePath);
                viewModel.renameEvent.setValue(parse);
                // Unlike the other modes, nothing further runs after posting, so the balloon is
                // closed here.
                balloon3.dismiss();
                return;
            default:
                PrivateVideoFragment privateVideoFragment4 = this.fragment;
                Intrinsics.X(privateVideoFragment4, "this$0");
                VideoTaskItem videoTaskItem4 = this.videoTaskItem;
                Intrinsics.X(videoTaskItem4, "$videoTaskItem");
                Balloon balloon4 = this.balloon;
                Intrinsics.X(balloon4, "$balloon");
                // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(privateVideoFragment4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaScanCoroutine(privateVideoFragment4, videoTaskItem4, balloon4, null));
                return;
        }
    }

}
