package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockVideoCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val unlockClipPopup: Balloon): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            // Toggles rather than clears, so an item already unsecured would become secured.
            context.viewModel.updateSecurityFlag(current.id, !current.isSecurity)
        // Dismissal runs on the main thread after the flag update.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, BalloonDismissCoroutine4(unlockClipPopup, null) as suspend CoroutineScope.() -> Unit)

    }
}
