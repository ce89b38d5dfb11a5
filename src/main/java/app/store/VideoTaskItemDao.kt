package app.store

import androidx.lifecycle.LiveData
import app.model.VideoTaskItem

/**
 * DAO of table VideoTaskItem (implemented by TaskDao).
 */
interface VideoTaskItemDao {
    fun insert(item: VideoTaskItem)

    fun delete(item: VideoTaskItem)

    suspend fun updateSecurity(isSecurity: Boolean, id: String?)

    suspend fun updateFileName(fileName: String?, filePath: String?, id: String?)

    /** Clears the secure flag of every row. */
    fun unlockAll()

    fun getSecureVideos(): LiveData<List<VideoTaskItem>>

    /** Rows that are not secure whose file name contains the search text, newest first. */
    fun getVideos(search: String): LiveData<List<VideoTaskItem>>

    suspend fun countName(fileName: String): Int

    suspend fun countImageName(fileName: String): Int
}
