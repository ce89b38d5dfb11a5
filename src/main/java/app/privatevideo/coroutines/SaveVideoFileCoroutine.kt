package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveVideoFileCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val newName: String,
    val clipPopup: Balloon): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the base name of newName is kept and .mp4 forced: "dir/take.mov" becomes
        // "take.mp4".
        context.viewModel.renameVideo(
            context,
            current.id,
            current.filePath,
            File(newName).nameWithoutExtension+".mp4")
        // The popup is dismissed on the main thread, after the rename returns.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, BalloonDismissCoroutine2(clipPopup, null) as suspend CoroutineScope.() -> Unit)
        
    }
}
