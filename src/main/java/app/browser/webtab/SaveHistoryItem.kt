package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import app.history.showBookmarkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the current history item to the history view model, then continues on the main thread.
 */
suspend fun WebTabActivity.saveHistoryItem() {
    // historyItemCurrent is deleted through the view model before history reloads on the main
    // thread.
    historyItemCurrent?.let { historyViewModel.insert(it) }
    withContext(Dispatchers.Main) {
        showBookmarkState(this@saveHistoryItem)
    }
}
