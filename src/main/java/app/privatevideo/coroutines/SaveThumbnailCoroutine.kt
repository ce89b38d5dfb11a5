package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveThumbnailCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val newName: String,
    val screenShotPopup: Balloon): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any extension or folder on newName is dropped and .jpg forced: "shots/clip.png" or
        // "clip" becomes "clip.jpg".
        context.viewModel.renameMedia(
            context,
            current.id,
            current.filePath,
            File(newName).nameWithoutExtension+".jpg"
        )
        // Dismissal waits for the rename and runs on the main thread.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, BalloonDismissCoroutine3(screenShotPopup, null) as suspend CoroutineScope.() -> Unit)
    }


}
