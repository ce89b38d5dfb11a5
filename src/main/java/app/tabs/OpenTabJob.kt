package app.tabs

import app.browser.webtab.WebTab
import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Makes the tapped tab the selected one, then opens it in the browser. */
class OpenTabJob(private val activity: TabsActivity, private val tab: StreamInfo, private val webTab: WebTab) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.tabModelViewModel.tabDatabase
        repository.tabDao.clearSelection()
        repository.saveTab(tab.id, tab.url, true, tab.thumbnail)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LaunchWebTabJob(activity, webTab, null) as suspend CoroutineScope.() -> Unit)
    }
}
