package com.tallelio.videodownloader.ui.privateVideo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.privatevideo.coroutines.PruneMissingVideos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.VideoTaskItem
import repository.TaskRepository
import util.EventChannel
import util.FileUtil
import util.SortOption
import javax.inject.Inject

/**
 * Rename failures never throw; they send 2 on renameEvent and return, so every failure cause looks
 * the same to an observer.
 * A rename done sends 1.
 */
class PrivateVideoViewModel @Inject constructor(
    @JvmField val repository: TaskRepository,
    val fileUtil: FileUtil
) : ViewModel() {

    private val nameLiveData = MutableLiveData(SortOption.NAME)
    val countLiveData = MutableLiveData<Int>(0)
    @JvmField
    val renameEvent = EventChannel<Any?>()
    val toastEvent = EventChannel<Event<Boolean>>()
    private val pathLiveData = MutableLiveData("")
    @JvmField
    val messageLiveData = MutableLiveData("")

    /** The sort order of the list; the fragment reads it as sortOption. */
    val sortOption get() = nameLiveData

    /** The media kind shown: "all", "image" or "video" (the same LiveData as messageLiveData). */
    val filter: MutableLiveData<String> get() = messageLiveData

    /** The kind picked on the select screen ("video" or "image"). */
    val source: LiveData<String> get() = messageLiveData

    /** Unlocked items of the chosen kind, matching the search text, in the chosen order. */
    val privateFiles: LiveData<List<VideoTaskItem>> = MediatorLiveData<List<VideoTaskItem>>().apply {
        var rows: List<VideoTaskItem> = emptyList()
        fun update() {
            value = arrange(rows, messageLiveData.value, nameLiveData.value)
        }
        addSource(pathLiveData.switchMap { repository.getVideos(it) }) { rows = it; update() }
        addSource(messageLiveData) { update() }
        addSource(nameLiveData) { update() }
    }

    fun setSearchQuery(query: String) {
        pathLiveData.value = query
    }

    /** Unlocked items of one kind, for the select screen. */
    fun selectableItems(type: String): LiveData<List<VideoTaskItem>> =
        repository.getVideos("").map { list -> list.filter { it.type == type } }

    private fun arrange(rows: List<VideoTaskItem>, type: String?, sort: SortOption?): List<VideoTaskItem> {
        val kind = if (type == null || type == "all" || type.isEmpty()) rows else rows.filter { it.type == type }
        return when (sort) {
            SortOption.NAME_DESC -> kind.sortedByDescending { it.fileName?.lowercase() }
            SortOption.DATE -> kind.sortedBy { it.fileDate }
            SortOption.DATE_DESC -> kind.sortedByDescending { it.fileDate }
            SortOption.SIZE -> kind.sortedBy { it.fileSize }
            SortOption.SIZE_DESC -> kind.sortedByDescending { it.fileSize }
            else -> kind.sortedBy { it.fileName?.lowercase() }
        }
    }

    /** Removes, off the main thread, the rows whose file is gone. */
    fun pruneMissingVideos() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = PruneMissingVideos(this, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun removeSecureVideo(item: VideoTaskItem?){
        withContext(Dispatchers.IO) { repository.deleteTask(item) }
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
            renameEvent.send(1)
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
            renameEvent.send(1)
            return
        }
        renameEvent.send(2)
    }

}
