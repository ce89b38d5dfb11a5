package app.history

import androidx.lifecycle.Observer
import app.livedata.loadLiveData
import com.tallelio.videodownloader.ui.history.HistoryActivity
import kotlinx.coroutines.CoroutineScope

class HistoryItemsObserver(private val activity: HistoryActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val model = activity.getHistoryViewModel()
            // Observing with the activity as owner ends updates when it is destroyed; both flags
            // are swapped from BookmarkItemsObserver.
            loadLiveData(model.searchText, HistoryQueryFunction(model, 1))
                .observe(activity) { HistoryListCallback(activity, 0).invoke(it) }
        }
    }
