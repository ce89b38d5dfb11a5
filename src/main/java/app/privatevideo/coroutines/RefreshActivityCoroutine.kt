package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshActivityCoroutine(val context: PrivateVideoActivity): suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
        // Every item is unlocked before the activity finishes; a failed update keeps it open.
        context.viewModel.repository.videoTaskItemDao.unlockAll()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, FinishActivityCoroutine(context, null) as suspend CoroutineScope.() -> Unit)

}

}
