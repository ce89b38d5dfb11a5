/*
 * Runs the rename on the IO dispatcher inside the owner's lifecycle scope, so the work is canceled
 * when that owner is destroyed. The private list hands the item, name and popup to a rename
 * coroutine for images or for videos. The downloaded list renames through the fragment's view
 * model itself, then hides the popup on the main thread.
 */
package app.factory

import androidx.lifecycle.lifecycleScope
import app.glide.BalloonHideCoroutine
import app.glide.PrivateVideoFragment
import app.model.VideoTaskItem
import app.privatevideo.coroutines.RenameImageCoroutine
import app.privatevideo.coroutines.RenameVideoCoroutine
import com.skydoves.balloon.Balloon
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The new name typed in the rename dialog of one item's popup. Kind 1: the downloaded list
 * (owner PrivateVideoFragment); kind 2: the private list (owner PrivateVideoActivity). Images keep
 * .jpg, videos .mp4; the popup closes after the rename.
 */
class VideoActionCallback(
    private val kind: Int,
    private val item: VideoTaskItem,
    private val owner: Any,
    private val balloon: Balloon
) : (String) -> Unit {
    override fun invoke(newName: String) {
        // Only kind 2 casts the owner to the activity. Every other kind casts it to the fragment,
        // so an owner of the wrong type throws ClassCastException.
        if (kind == 2) {
            val activity = owner as PrivateVideoActivity
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (item.type == "image") RenameImageCoroutine(activity, item, newName, balloon).invoke()
                else RenameVideoCoroutine(activity, item, newName, balloon).invoke()
            }
        } else {
            val fragment = owner as PrivateVideoFragment
            // The context is taken before the launch, on the calling thread. requireContext throws
            // if the fragment is already detached.
            val context = fragment.requireContext()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // Only the base name survives. "clip.avi" becomes "clip" and then "clip.mp4", and
                // "a/b" keeps only "b".
                val baseName = File(newName).nameWithoutExtension
                if (item.type == "image") fragment.viewModel.renameMedia(context, item.id, item.filePath, "$baseName.jpg")
                else fragment.viewModel.renameVideo(context, item.id, item.filePath, "$baseName.mp4")
                // The popup is hidden after the rename call returns, and on Main, because views
                // may only be touched on the UI thread.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, BalloonHideCoroutine(balloon, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
