package tabstore

import app.store.TabStore
import app.tabs.StreamInfo

/**
 * Stores a new tab. A selected tab first clears the selection, so one tab at most stays selected.
 */
suspend fun insertTab(dao: TabStore, url: String?, id: String?, favicon: ByteArray?, isSelected: Boolean) {
    upsertTab(dao, StreamInfo(id, url, isSelected, favicon))
}

/**
 * Stores the tab, replacing a stored tab with the same id, under the same selection rule.
 */
suspend fun upsertTab(dao: TabStore, tab: StreamInfo) {
    if (tab.selected) {
        dao.clearSelection()
    }
    dao.insert(tab)
}
