/*
 * Renames a private video through the view model with an .mp4 extension, then dismisses the clip
 * popup on the main thread.
 */
package app.privatevideo.coroutines

import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RenameVideoCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val newName: String,
    val clipPopup: Balloon):(suspend ()-> Unit){
    override suspend fun invoke() {
        // nameWithoutExtension drops any folder part and the last extension, so "trip.mov" is
        // stored as "trip.mp4".
        context.viewModel.renameVideo(
            context = context,
            itemId = current.id,
            path = current.path,
            newName = File(newName).nameWithoutExtension+".mp4")
        withContext(Dispatchers.Main) {
            ClipPopupDismissCoroutine(clipPopup).invoke()
        }
        
    }
}
