package app.privatevideo.coroutines

import kotlin.coroutines.Continuation
import app.model.VideoTaskItem
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity

class ToggleSelectedLockCoroutine(
    val context: SelectVideoActivity,
    val current: VideoTaskItem):(suspend ()-> Unit){
    /** The form SelectVideoClickListener uses, with a trailing continuation that is not needed. */
    constructor(context: SelectVideoActivity, current: VideoTaskItem, continuation: Continuation<*>?) : this(context, current)

    override suspend fun invoke() {
        // Flag is negated from the item as captured, so repeated runs alternate.
        context.viewModel.updateSecurityFlag(current.id, !current.isSecure)
    }
}
