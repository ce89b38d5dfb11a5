package app.tabs

import com.tallelio.videodownloader.ui.tab.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Closes every tab: the stored tab list becomes empty. */
class ReopenTabsJob(private val activity: TabsActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses, with a trailing continuation that is not needed. */
    constructor(activity: TabsActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.tabModelViewModel.tabDatabase.tabDao.deleteAll()
    }
}
