package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PreferencesCollector(val store: TaskDaoContract) : suspend (CoroutineScope) -> Unit {

    // Reads the current preferences once and hands a frozen copy back to the store.
    override suspend fun invoke(scope: CoroutineScope) {
        val store = this.store
        // first() reads a single snapshot and stops collecting, so later edits never reach this
        // cache. The scope argument is unused.
        val preferences: Preferences = store.dbInstance.data.first()
        TaskDaoContract.updateCache(store, preferences.toPreferences())
    }
}
