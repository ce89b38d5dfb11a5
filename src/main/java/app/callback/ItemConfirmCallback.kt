package app.callback

import app.model.HistoryItem
import com.tallelio.videodownloader.ui.history.HistoryActivity

/** Kind 2: the delete of a history entry was confirmed. */
class ItemConfirmCallback(private val kind: Int, private val activity: HistoryActivity, private val item: HistoryItem) : () -> Unit {
    override fun invoke() {
        activity.historyViewModel.delete(item)
    }
}
