package app.history

import com.tallelio.videodownloader.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Clears the visited pages; bookmarks stay. */
class ClearHistoryTask(private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses, with a trailing continuation that is not needed. */
    constructor(viewModel: HistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.repository.clearHistory() }.onFailure { it.printStackTrace() }
    }
}
