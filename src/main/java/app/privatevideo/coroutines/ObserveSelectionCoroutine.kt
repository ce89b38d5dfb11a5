package app.privatevideo.coroutines

import app.factory.ClickCallback
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * Each invoke registers a further observer, with the activity as its lifecycle owner.
 */
class ObserveSelectionCoroutine(val startForResult: SelectVideoActivity):(suspend ()-> Unit){

    override suspend fun invoke() {
        // Observe the data derived from the view model's source for the activity's lifetime
        startForResult.viewModel.source.switchMap(ClickCallback(startForResult.viewModel, 6) as (String) -> LiveData<Any?>).observe(
            startForResult,
            SelectVideoObserver(startForResult, 1)::invoke
        )
    }





}
