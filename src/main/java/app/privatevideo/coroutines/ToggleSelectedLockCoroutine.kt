package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity

class ToggleSelectedLockCoroutine(
    val context: SelectVideoActivity,
    val current: VideoTaskItem): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Flag is negated from the item as captured, so repeated runs alternate.
        context.viewModel.updateSecurityFlag(current.id, !current.isSecurity)
    }
}
