/*
 * Inserts one history item through the view model's repository and prints the stack trace of any
 * failure instead of letting it reach the calling coroutine.
 */
package app.history

import app.model.HistoryItem
import com.tallelio.videodownloader.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

class HistoryEntrySaver(private val viewModel: HistoryViewModel, private val entry: HistoryItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            runCatching{
                viewModel.repository.insert(entry)
            }.getOrElse {
                it.printStackTrace()
            }
        }
    }
