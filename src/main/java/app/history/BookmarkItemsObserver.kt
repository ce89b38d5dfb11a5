/*
 * Subscribes the activity to query results that follow the view model's search text, using query
 * flag 0 and list-callback flag 1, with updates tied to the activity's lifecycle.
 */
package app.history

import androidx.lifecycle.Observer
import app.livedata.loadLiveData
import com.tallelio.videodownloader.ui.history.HistoryActivity
import kotlinx.coroutines.CoroutineScope

class BookmarkItemsObserver(private val activity: HistoryActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val model = activity.getHistoryViewModel()
            loadLiveData(model.searchText, HistoryQueryFunction(model, 0))
                .observe(activity) { HistoryListCallback(activity, 1).invoke(it) }
        }
    }
