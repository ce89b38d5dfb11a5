/*
 * Renames a private image through the view model, forcing a .jpg extension, then dismisses the
 * screenshot popup on the main thread.
 */
package app.privatevideo.coroutines

import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RenameImageCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val newName: String,
    val screenShotPopup: Balloon):(suspend ()-> Unit){
    override suspend fun invoke() {
        // Only the base name is kept, so a newName of "a/shot.png" is stored as "shot.jpg",
        // whatever extension the user typed.
        context.viewModel.renameMedia(
            context = context,
            itemId = current.id,
            path = current.path,
            newName = File(newName).nameWithoutExtension+".jpg"
        )
        withContext(Dispatchers.Main) {
            ScreenshotPopupDismissCoroutine(screenShotPopup).invoke()
        }
    }


}
