/*
 * Inserts the stream info into the activity's lazily created tab model and then opens the given
 * web tab on the main dispatcher.
 */
package app.history

import app.browser.webtab.WebTab
import app.tabs.StreamInfo
import com.tallelio.videodownloader.ui.history.HistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class TabModelSwitchTask(
        private val activity: HistoryActivity,
        private val tabRequest: StreamInfo,
        private val tabEntry: WebTab
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.tabModelLazy.value.insertTab(tabRequest)
            // invoke does not wait for this launch, so it returns once the tab is inserted, and
            // the tab opens later on the main thread.
            scope.launch(Dispatchers.Main, block = OpenWebTabCoroutine(activity, tabEntry, null) as suspend CoroutineScope.() -> Unit)
        }
    }
