package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the page url and icon on the selected tab (see updateTabInfo). */
class PageIconJob(
    private val activity: WebTabActivity,
    private val url: String,
    private val icon: ByteArray,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.updateTabInfo(url, icon)
}
