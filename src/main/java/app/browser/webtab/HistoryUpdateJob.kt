/*
 * Wraps one call to the activity's tab-preview capture as a suspend lambda over a coroutine scope,
 * carrying the page details that the call needs.
 */
package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Records a visited page in History (see captureTabPreview). */
class HistoryUpdateJob(
    private val activity: WebTabActivity,
    private val url: String,
    private val title: String?,
    private val inputText: String?,
    private val userAgent: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null inputText becomes an empty string here, while title and userAgent pass through as
     * they are, null included.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        activity.captureTabPreview(url, title, inputText.orEmpty(), userAgent)
}
