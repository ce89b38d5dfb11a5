package app.tabs

import app.browser.webtab.WebTab
import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Stores the new (selected) tab, then opens it in the browser. */
class OpenGoogleTabJob(private val activity: TabsActivity, private val tab: StreamInfo, private val webTab: WebTab) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses, with a trailing continuation that is not needed. */
    constructor(activity: TabsActivity, tab: StreamInfo, webTab: WebTab, continuation: Continuation<*>?) : this(activity, tab, webTab)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.tabModelViewModel.insertTab(tab)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = LaunchWebTabTask(activity, webTab, null) as suspend CoroutineScope.() -> Unit)
    }
}
