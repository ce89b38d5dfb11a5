package app.privatevideo.coroutines

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockAllCoroutine(val context: PrivateVideoActivity):(suspend ()-> Unit){
   override suspend fun invoke() {
        // Every item is unlocked before the activity finishes; a failed update keeps it open.
        context.viewModel.repository.taskDao.unlockAll()
        withContext(Dispatchers.Main) {
                FinishActivityCoroutine(context).invoke()
            }

}

}
