package app.tabs

import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope

/** Closes every tab: the stored tab list becomes empty. */
class ReopenTabsJob(private val activity: TabsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.tabModelViewModel.tabDatabase.tabDao.deleteAll()
    }
}
