package app.tabs

import app.browser.webtab.WebTab
import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the new (selected) tab, then opens it in the browser. */
class OpenGoogleTabJob(private val activity: TabsActivity, private val tab: StreamInfo, private val webTab: WebTab) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.tabModelViewModel.insertTab(tab)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LaunchWebTabTask(activity, webTab, null) as suspend CoroutineScope.() -> Unit)
    }
}
