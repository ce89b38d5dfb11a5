package app.tabs

import app.browser.webtab.WebTab
import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Makes the tapped tab the selected one, then opens it in the browser. */
class OpenTabJob(private val activity: TabsActivity, private val tab: StreamInfo, private val webTab: WebTab) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses, with a trailing continuation that is not needed. */
    constructor(activity: TabsActivity, tab: StreamInfo, webTab: WebTab, continuation: Continuation<*>?) : this(activity, tab, webTab)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.tabModelViewModel.tabDatabase
        repository.tabDao.clearSelection()
        repository.saveTab(tab.id, tab.url, true, tab.thumbnail)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = LaunchWebTabJob(activity, webTab, null) as suspend CoroutineScope.() -> Unit)
    }
}
