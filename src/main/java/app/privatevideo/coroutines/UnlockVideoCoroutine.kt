/*
 * Toggles one video's lock flag through the view model, then dismisses the unlock popup on the
 * main thread.
 */
package app.privatevideo.coroutines

import kotlin.coroutines.Continuation
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockVideoCoroutine(
    val context: PrivateVideoActivity,
    val current: VideoTaskItem,
    val unlockClipPopup: Balloon):(suspend ()-> Unit){
    /** The form PrivateVideoActionListener uses, with a trailing continuation that is not needed. */
    constructor(context: PrivateVideoActivity, current: VideoTaskItem, unlockClipPopup: Balloon, continuation: Continuation<*>?) : this(context, current, unlockClipPopup)

    override suspend fun invoke() {
            // The flag written is !current.isSecure, taken from the item as it was passed in when
            // this object was built.
            context.viewModel.updateSecurityFlag(current.id, !current.isSecure)
        // The popup is a view, so its dismissal is switched to Dispatchers.Main, while the update
        // before it runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            UnlockPopupDismissCoroutine(unlockClipPopup).invoke()
        }

    }
}
