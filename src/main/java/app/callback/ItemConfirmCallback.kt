package app.callback

import androidx.lifecycle.lifecycleScope
import app.model.HistoryItem
import com.tallelio.videodownloader.ui.history.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Kind 2: the delete of a history entry was confirmed; the row goes, the list follows. */
class ItemConfirmCallback(private val kind: Int, private val activity: HistoryActivity, private val item: HistoryItem) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            runCatching { activity.getHistoryViewModel().repository.delete(item) }.onFailure { it.printStackTrace() }
        }
    }
}
