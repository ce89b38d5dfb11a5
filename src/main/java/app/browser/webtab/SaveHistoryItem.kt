package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import app.history.LoadHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the current history item to the history view model, then continues on the main thread.
 */
suspend fun WebTabActivity.saveHistoryItem() {
    // The current history item is saved through the view model (its delete inserts) before the
    // star reloads on the main thread.
    historyItem?.let { historyViewModel.delete(it) }
    withContext(Dispatchers.Main) {
        LoadHistoryItem(this@saveHistoryItem)
    }
}
