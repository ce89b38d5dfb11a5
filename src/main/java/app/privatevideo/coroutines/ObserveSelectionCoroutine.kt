package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import app.factory.ClickCallback
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.model.VideoTaskItem

/**
 * Each invoke registers a further observer, with the activity as its lifecycle owner.
 */
class ObserveSelectionCoroutine(val startForResult: SelectVideoActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Observe the data derived from the view model's source for the activity's lifetime
        @Suppress("UNCHECKED_CAST")
        startForResult.viewModel.source.switchMap(ClickCallback(startForResult.viewModel, 6) as (String) -> LiveData<List<VideoTaskItem>>).observe(
            startForResult
        ) { SelectVideoObserver(startForResult, 1).invoke(it) }
    }





}
