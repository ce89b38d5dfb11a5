package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import app.adapter.VideoInfoAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Rebuilds the detected-videos adapter from the current view state, then continues on the main thread.
 */
suspend fun WebTabActivity.updateGalvaVio() {
    // A missing view model or list gives an empty adapter. toList hands the adapter its own list.
    val videos = galvaVioViewModel.galvaVio.get()?.toList() ?: emptyList()
    videoInfoAdapter = VideoInfoAdapter(
        this@updateGalvaVio,
        videos,
        galvaVioViewModel,
        this@updateGalvaVio,
    )
    // The list is re-attached on the main thread after the adapter has been replaced.
    withContext(Dispatchers.Main) {
        VideoListSetupJob(this@updateGalvaVio, null).invoke(this, null)
    }
}

/** Runs updateGalvaVio (started by WebTabBindingCallback). */
class UpdateGalvaVio(private val activity: WebTabActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.updateGalvaVio()
}
