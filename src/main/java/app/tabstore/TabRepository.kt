package app.tabstore

import androidx.lifecycle.LiveData
import app.store.TabStore
import app.tabs.StreamInfo

/**
 * The browser tabs, over the TabModel table.
 */
class TabRepository(val tabDao: TabStore) {
    /** Stores the tab; a selected tab becomes the only selected one. */
    suspend fun insertTab(tab: StreamInfo) = tabDao.insertTab(tab.url, tab.id, tab.thumbnail, tab.selected)

    /** Writes url, selection and favicon to the stored tab with this id. */
    suspend fun saveTab(id: String?, url: String?, isSelected: Boolean, favicon: ByteArray?) =
        tabDao.updateTab(url, id, isSelected, favicon)

    fun getTabs(): LiveData<List<StreamInfo?>?> = tabDao.getTabs() as LiveData<List<StreamInfo?>?>

    suspend fun getActiveTab(): StreamInfo? = tabDao.getActiveTab()

    /** Blocks; call it off the main thread. */
    fun deleteTab(tab: StreamInfo) = tabDao.delete(tab)
}
