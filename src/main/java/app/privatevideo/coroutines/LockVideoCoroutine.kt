/*
 * Flips the lock state of one video by writing the inverse of its isSecure flag through the view
 * model.
 */
package app.privatevideo.coroutines

import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity

class LockVideoCoroutine(val context: PrivateVideoActivity, val current: VideoTaskItem):(suspend ()-> Unit){
   override suspend fun invoke() {
    
       context.viewModel.updateSecurityFlag(current.id, !current.isSecure)
    
}
}
