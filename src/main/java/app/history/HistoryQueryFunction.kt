package app.history

import androidx.lifecycle.LiveData
import app.model.HistoryItem
import com.tallelio.videodownloader.ui.history.HistoryViewModel

/** Search text to list: mode 1 the visited pages, mode 0 the bookmarks. */
class HistoryQueryFunction(private val model: HistoryViewModel, private val mode: Int) : (String) -> LiveData<List<HistoryItem>> {
    override fun invoke(search: String): LiveData<List<HistoryItem>> =
        if (mode == 1) model.repository.getHistory(search) else model.repository.getBookmarks(search)
}
