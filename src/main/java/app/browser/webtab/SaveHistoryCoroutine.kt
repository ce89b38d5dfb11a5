package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the current history item (bookmark toggle, see saveHistoryItem). */
class SaveHistoryCoroutine(
    private val activity: WebTabActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveHistoryItem()
}
