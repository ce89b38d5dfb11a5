package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import app.adapters.VideoInfoAdapter
import app.media.RefreshGalvaVio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Rebuilds the detected-videos adapter from the current view state, then continues on the main thread.
 */
suspend fun WebTabActivity.updateGalvaVio() {
    // A missing view model or list gives an empty adapter. toList hands the adapter its own list.
    val videos = getGalvaVioTabViewModel()?.galvaVio?.get()?.toList() ?: emptyList()
    videoInfoAdapter = VideoInfoAdapter(
        this@updateGalvaVio,
        videos,
        getGalvaVioTabViewModel(),
        this@updateGalvaVio,
    )
    // RefreshGalvaVio runs on the main thread after the adapter has been replaced.
    withContext(Dispatchers.Main) {
        RefreshGalvaVio(this@updateGalvaVio)
    }
}

/** Runs updateGalvaVio (WebTabBindingCallback launches it on IO). */
class UpdateGalvaVio(private val activity: WebTabActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.updateGalvaVio()
}
