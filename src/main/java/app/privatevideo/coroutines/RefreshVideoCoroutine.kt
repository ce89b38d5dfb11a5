package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshVideoCoroutine(val context: PrivateVideoActivity, val current: VideoTaskItem, val clipPopup: Balloon): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal finishes before the popup closes; if it throws, the popup stays open.
        context.viewModel.removeSecureVideo(current)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, BalloonDismissCoroutine(clipPopup, null) as suspend CoroutineScope.() -> Unit)
        
    }



}
