package com.tallelio.videodownloader.ui.privateVideo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.VideoTaskItem
import repository.TaskRepository
import util.EventChannel
import util.FileUtil
import util.SortOption
import javax.inject.Inject

/**
 * Rename failures never throw; they send 2 on renameEvent and return, so every failure cause looks
 * the same to an observer.
 */
class PrivateVideoViewModel @Inject constructor(
    val repository: TaskRepository,
    val fileUtil: FileUtil
) : ViewModel() {

    private val nameLiveData = MutableLiveData(SortOption.NAME)
    val countLiveData = MutableLiveData<Int>(0)
    private val renameEvent = EventChannel()
    private val toastEvent = EventChannel()
    private val pathLiveData = MutableLiveData("")
    val messageLiveData = MutableLiveData("")

    suspend fun removeSecureVideo(item: VideoTaskItem?){
        repository.deleteTask(item)
    }
    suspend fun updateSecurityFlag(taskId: String, isPrivate: Boolean) {
        repository.updateSecurityFlag(taskId, isPrivate)
    }


    /**
     * Both name checks run before the file is touched, so a rejected name leaves disk and database
     * unchanged; the database is updated only when the file rename returns a pair.
     */
    suspend fun renameVideo(context: Context, itemId: String, path: String, newName: String) {
        // Kiểm tra nếu tên file rỗng
        if (newName.length <= 0) {
            renameEvent.send(2)
            return
        }

        // Kiểm tra nếu tên file đã tồn tại trong dữ liệu
        if (repository.isNameTaken(newName)) {
            renameEvent.send(2)
            return
        }

        // Thực hiện đổi tên file
        val result = fileUtil.renameVideoFile(context, path, newName)

        // Xử lý kết quả
        if (result != null) {
            // Cập nhật số liệu tên và đường dẫn file trong database
            repository.updateFileName(itemId, result.first, result.second)
            return
        }
        renameEvent.send(2)
    }

    /**
     * Same flow as renameVideo, but checks image names and uses renameImageFile; the result is
     * written through the same updateFileName.
     */
    suspend fun renameMedia(context: Context, itemId: String, path: String, newName: String) {
        // Kiểm tra nếu tên file rỗng
        if (newName.length <= 0) {
            renameEvent.send(2)
            return
        }

        // Kiểm tra nếu tên file đã tồn tại trong dữ liệu
        if (repository.isImageNameTaken(newName)) {
            renameEvent.send(2)
            return
        }

        // Thực hiện đổi tên file
        val result = fileUtil.renameImageFile(context, path, newName)

        // Xử lý kết quả
        if (result != null) {
            // Cập nhật số liệu tên và đường dẫn file trong database
            repository.updateFileName(itemId, result.first, result.second)
            return
        }
        renameEvent.send(2)
    }

}
