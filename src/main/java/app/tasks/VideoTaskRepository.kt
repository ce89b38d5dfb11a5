package app.tasks

import androidx.lifecycle.LiveData
import app.model.VideoTaskItem
import app.store.VideoTaskItemDao

/**
 * Downloaded and saved media, over the VideoTaskItem table. The DAO is set by the DI graph.
 */
class VideoTaskRepository {
    lateinit var videoTaskItemDao: VideoTaskItemDao

    /** Blocks; call it off the main thread. */
    fun insert(item: VideoTaskItem) = videoTaskItemDao.insert(item)

    fun deleteTask(item: VideoTaskItem?) {
        if (item != null) videoTaskItemDao.delete(item)
    }

    suspend fun updateSecurityFlag(taskId: String, isSecurity: Boolean) = videoTaskItemDao.updateSecurity(isSecurity, taskId)

    suspend fun updateFileName(id: String, fileName: String, filePath: String) =
        videoTaskItemDao.updateFileName(fileName, filePath, id)

    suspend fun isNameTaken(fileName: String): Boolean = videoTaskItemDao.countName(fileName) > 0

    suspend fun isImageNameTaken(fileName: String): Boolean = videoTaskItemDao.countImageName(fileName) > 0

    fun getSecureVideos(): LiveData<List<VideoTaskItem>> = videoTaskItemDao.getSecureVideos()

    fun getVideos(search: String): LiveData<List<VideoTaskItem>> = videoTaskItemDao.getVideos(search)
}
