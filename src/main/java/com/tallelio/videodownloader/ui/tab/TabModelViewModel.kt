package com.tallelio.videodownloader.ui.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import database.TabRepository
import app.tabs.StreamInfo

class TabModelViewModel(val tabDatabase: TabRepository) : ViewModel() {

    suspend fun insertTab(tab: StreamInfo) {
        tabDatabase.insertTab(tab)
    }

    suspend fun saveTab(
        pageTitle: String,
        url: String,
        thumbnail: ByteArray?,
        isBook: Boolean
    ) {

        // isBook comes before thumbnail in the repository call, unlike this method's parameters.
        tabDatabase.saveTab(pageTitle, url, isBook, thumbnail)

    }

    /**
     * Both the list and its entries may be null.
     */
    fun getAllTabs(): LiveData<List<StreamInfo?>?> {
        return tabDatabase.getTabs()
    }



    suspend fun getSelectedTab(): StreamInfo? {
        return tabDatabase.getActiveTab()
    }


}
