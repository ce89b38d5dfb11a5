package app.privatevideo.coroutines

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshActivityCoroutine(val context: PrivateVideoActivity):(suspend ()-> Unit){
   override suspend fun invoke() {
        // Every task row is deleted before the activity finishes; a failed delete keeps it open.
        context.viewModel.repository.taskDao.deleteAll()
        withContext(Dispatchers.Main) {
                FinishActivityCoroutine(context).invoke()
            }

}

}
