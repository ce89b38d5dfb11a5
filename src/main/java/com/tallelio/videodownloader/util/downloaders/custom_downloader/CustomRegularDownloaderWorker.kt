package com.tallelio.videodownloader.util.downloaders.custom_downloader

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.download.ChunkedDownloader
import app.download.DownloadQueue
import app.download.ProgressStore
import app.download.WorkerDownloadListener
import app.model.VideoTaskItem
import app.network.OkHttpProxyClient
import app.repo.ProgressRepository
import app.util.FileUtil
import app.util.VideoTaskService
import model.ProgressSnapshot
import java.io.File
import java.net.URL

/**
 * Downloads a direct file with several parallel range requests into a folder of its own in the
 * download directory; WorkerDownloadListener reports progress and the end state.
 */
class CustomRegularDownloaderWorker(
    context: Context,
    params: WorkerParameters,
    private val progressRepository: ProgressRepository,
    private val proxyClient: OkHttpProxyClient,
    private val videoTaskService: VideoTaskService,
) : Worker(context, params) {

    companion object {
        @JvmField
        var cancelRequested = false
    }

    @JvmField var progress = ProgressSnapshot(0, 0)
    @JvmField var filePath: String? = null
    @JvmField var lastProgressTime = 0L

    fun getProgressRepository() = ProgressStore(progressRepository)

    fun getItemStore() = ProgressStore(progressRepository)

    override fun doWork(): Result {
        val id = inputData.getString(DownloadQueue.KEY_ID) ?: return Result.failure()
        val item = progressRepository.allProgress.blockingFirst().firstOrNull { it.id == id } ?: return Result.failure()
        val url = item.videoUrl ?: return Result.failure()
        cancelRequested = false
        val dir = File(FileUtil.getDownloadDir(), id)
        if (!dir.exists() && !dir.mkdirs()) return Result.success()
        val name = URL(url).path.substringAfterLast('/').ifEmpty { "$id.mp4" }
        val file = File(dir, name)
        filePath = file.absolutePath
        val task = VideoTaskItem(url).apply { fileName = name; refererUrl = url; this.id = id }
        ChunkedDownloader(URL(url), file, 4, LinkedHashMap<String, String>(), proxyClient.client, WorkerDownloadListener(this, task, id)).start()
        return Result.success()
    }

    /** Stores the progress on the task's ProgressInfo row, whose id the task carries as its url. */
    fun publishProgress(task: VideoTaskItem, snapshot: ProgressSnapshot) {
        progressRepository.allProgress.blockingFirst().firstOrNull { it.id == task.url }?.let {
            it.status = task.status
            it.downloadedBytes = snapshot.downloaded
            it.totalBytes = snapshot.total
            progressRepository.updateProgress(it)
        }
    }

    fun notifyProgress(url: String, snapshot: ProgressSnapshot, status: Int, text: String) {
        setProgressAsync(androidx.work.Data.Builder().putString("url", url).putLong("downloaded", snapshot.downloaded)
            .putLong("total", snapshot.total).putInt("status", status).putString("text", text).build())
    }

    /**
     * Records the end state (done, stopped, canceled or failed) of the task. A done file moves to
     * the download folder under the video's title (a free name, "_cp" added while taken), its task
     * folder goes, and it is listed with the downloaded media.
     */
    fun finishTask(task: VideoTaskItem) {
        progressRepository.allProgress.blockingFirst().firstOrNull { it.id == task.downloadId }?.let {
            it.status = task.status
            it.statusLine = task.errorMessage
            if (task.status == 5) {
                it.downloadedBytes = it.totalBytes
                val source = File(task.filePath)
                val title = it.videoItem?.title?.ifBlank { null }?.replace('/', '_') ?: source.nameWithoutExtension
                val ext = it.videoItem?.ext?.ifBlank { null } ?: source.extension.ifEmpty { "mp4" }
                var target = File(FileUtil.getDownloadDir(), "$title.$ext")
                while (target.exists()) target = File(target.parentFile, "${target.nameWithoutExtension}_cp.$ext")
                source.renameTo(target)
                source.parentFile?.deleteRecursively()
                videoTaskService.addDownload(target, it)
                it.statusLine = target.absolutePath
            }
            progressRepository.updateProgress(it)
        }
    }
}
