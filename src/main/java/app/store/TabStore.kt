package app.store

import androidx.lifecycle.LiveData
import app.tabs.StreamInfo

/**
 * DAO of table TabModel (implemented by TabDao). insertTab runs tabstore.insertTab in one
 * transaction; upsertTab runs tabstore.upsertTab.
 */
interface TabStore {
    fun insert(tab: StreamInfo)

    fun delete(tab: StreamInfo)

    suspend fun updateTab(url: String?, id: String?, isSelected: Boolean, favicon: ByteArray?)

    suspend fun clearSelection()

    suspend fun deleteAll()

    suspend fun getActiveTab(): StreamInfo?

    fun getTabs(): LiveData<List<StreamInfo>>

    suspend fun insertTab(url: String?, id: String?, favicon: ByteArray?, isSelected: Boolean)

    suspend fun upsertTab(tab: StreamInfo)
}
