package app.privatevideo.coroutines

import app.factory.ClickCallback
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity
import x8.D_2

/**
 * Each invoke registers a further observer, with the activity as its lifecycle owner.
 */
class ObserveSelectionCoroutine(val startForResult: SelectVideoActivity):(suspend ()-> Unit){

    override suspend fun invoke() {
        // Observe the data derived from the view model's source for the activity's lifetime
        D_2.F(startForResult.viewModel.source, ClickCallback(startForResult.viewModel, 6)).observe(
            startForResult,
            SelectVideoObserver(startForResult, 1)
        )
    }





}
