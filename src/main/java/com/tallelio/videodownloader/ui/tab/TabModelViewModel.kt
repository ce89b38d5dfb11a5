/*
 * Passes tab reads and writes straight to TabRepository: insert, save and the selected-tab lookup
 * are suspend calls, while getAllTabs hands back the repository's LiveData for observing.
 */
package com.tallelio.videodownloader.ui.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.tabstore.TabRepository
import app.tabs.StreamInfo

class TabModelViewModel(@JvmField val tabDatabase: TabRepository) : ViewModel() {

    suspend fun insertTab(tab: StreamInfo) {
        tabDatabase.insertTab(tab)
    }

    suspend fun saveTab(
        id: String,
        url: String,
        thumbnail: ByteArray?,
        selected: Boolean
    ) {

        // selected comes before thumbnail in the repository call, unlike this method's parameters.
        tabDatabase.saveTab(id, url, selected, thumbnail)

    }

    /**
     * Both the list and its items may be null.
     */
    fun getAllTabs(): LiveData<List<StreamInfo?>?> {
        return tabDatabase.getTabs()
    }



    suspend fun getSelectedTab(): StreamInfo? {
        return tabDatabase.getActiveTab()
    }


}
