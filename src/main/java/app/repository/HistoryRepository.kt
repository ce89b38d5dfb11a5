package app.repository

import androidx.lifecycle.LiveData
import app.model.HistoryItem
import app.store.HistoryDao

/**
 * History and bookmarks, over the HistoryItem table. Writes block: call them off the main thread.
 */
class HistoryRepository(val historyDao: HistoryDao) {
    fun insert(item: HistoryItem) = historyDao.insert(item)

    fun delete(item: HistoryItem) = historyDao.delete(item)

    /** Deletes every entry that is not a bookmark. */
    fun clearHistory() = historyDao.clearHistory()

    fun getHistory(search: String): LiveData<List<HistoryItem>> = historyDao.getHistory(search)

    fun getBookmarks(search: String): LiveData<List<HistoryItem>> = historyDao.getBookmarks(search)
}
