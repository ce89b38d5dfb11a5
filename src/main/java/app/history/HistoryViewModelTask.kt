package app.history

import com.tallelio.videodownloader.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/** Clears the visited pages; bookmarks stay. */
class HistoryViewModelTask(private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.repository.clearHistory() }.onFailure { it.printStackTrace() }
    }
}
