package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity

class LockVideoCoroutine(val context: PrivateVideoActivity, val current: VideoTaskItem): suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
    
       // Writes the negation of the captured item's flag, not the stored value.
       context.viewModel.updateSecurityFlag(current.id, !current.isSecurity)
    
}
}
