/*
 * Deletes a private video's file, then its view model entry, then dismisses the clip popup on the
 * main thread, all inside one suspend call.
 */
package app.privatevideo.coroutines

import kotlin.coroutines.Continuation
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePrivateVideoCoroutine(val context: PrivateVideoActivity, val current: VideoTaskItem, val clipPopup: Balloon):(suspend ()-> Unit){
    /** The form PrivateVideoActionListener uses, with a trailing continuation that is not needed. */
    constructor(context: PrivateVideoActivity, current: VideoTaskItem, clipPopup: Balloon, continuation: Continuation<*>?) : this(context, current, clipPopup)

    override suspend fun invoke() {
        // The order matters on failure: if deleteFile throws, removeSecureVideo and the dismissal
        // are skipped, so the entry and popup stay.
        context.fileUtil.deleteFile(context, current.filePath)
        context.viewModel.removeSecureVideo(current)
        withContext(Dispatchers.Main) {
            RemovedVideoPopupDismissCoroutine(clipPopup).invoke()
        }
        
    }



}
