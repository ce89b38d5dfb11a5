package app.privatevideo.coroutines

import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity

class ToggleSelectedLockCoroutine(
    val context: SelectVideoActivity,
    val current: VideoTaskItem):(suspend ()-> Unit){
    override suspend fun invoke() {
        // Flag is negated from the item as captured, so repeated runs alternate.
        context.viewModel.updateSecurityFlag(current.name, !current.isSecure)
    }
}
