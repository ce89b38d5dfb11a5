package app.tabs

import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import media.MediaUtils

/** Reopens the selected tab in the browser; with no selected tab nothing opens. */
class ReopenTabsJob(private val activity: TabsActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses, with a trailing continuation that is not needed. */
    constructor(activity: TabsActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val tab = activity.tabModelViewModel.getSelectedTab() ?: return
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = LaunchWebTabJob(activity, MediaUtils.toWebTab(tab.url), null) as suspend CoroutineScope.() -> Unit)
    }
}
