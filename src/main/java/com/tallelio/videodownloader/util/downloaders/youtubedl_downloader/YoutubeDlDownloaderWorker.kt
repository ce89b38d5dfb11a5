package com.tallelio.videodownloader.util.downloaders.youtubedl_downloader

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data
import app.download.DownloadQueue
import app.download.ProgressStore
import app.model.VideoTaskItem
import app.repo.ProgressRepository
import app.util.FileUtil
import app.util.VideoTaskService
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import download.worker.DownloadCallable
import download.worker.DownloadResponseHandler
import download.worker.ErrorToMinusOne
import download.worker.FragmentProgress
import download.worker.ProgressConsumer
import download.worker.ProgressUpdater
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads a stream with youtube-dl into a temporary folder, watching its output for progress
 * (and its growing size for live streams), then copies the video to the download directory.
 */
@Suppress("UNCHECKED_CAST")
class YoutubeDlDownloaderWorker(
    context: Context,
    params: WorkerParameters,
    private val progressRepository: ProgressRepository,
    private val videoTaskService: VideoTaskService,
) : Worker(context, params) {

    companion object {
        private val PROGRESS = Regex("""\[download]\s+([\d.]+)% of ~?\s*([\d.]+)([KMG]i?B)(?:.*\(frag (\d+)/(\d+)\))?""")

        /** Reads "[download]  42.0% of 10.00MiB ... (frag 3/120)"; null for other lines. */
        @JvmStatic
        fun parseProgressLine(worker: YoutubeDlDownloaderWorker, line: String): FragmentProgress? {
            val m = PROGRESS.find(line) ?: return null
            val unit = when (m.groupValues[3].first()) { 'K' -> 1024.0; 'M' -> 1024.0 * 1024; else -> 1024.0 * 1024 * 1024 }
            val total = m.groupValues[2].toDouble() * unit
            return FragmentProgress(null, total * m.groupValues[1].toDouble() / 100, total,
                m.groupValues[4].toIntOrNull(), m.groupValues[5].toIntOrNull(), line)
        }

        /** Bytes in the temporary folder so far. */
        @JvmStatic
        fun loadResult(tmp: File): Long = tmp.walk().filter { it.isFile }.sumOf { it.length() }
    }

    @JvmField var hasDestination = false
    @JvmField var hasProgressOutput = false
    @JvmField var progress = 0
    @JvmField var lastUpdateTime = 0L
    @JvmField var pendingUpdate: reactive.DeferredAction? = null
    lateinit var tmpFile: File
    @JvmField var lastLiveSize = 0L
    @JvmField var liveSizeSubscription: reactive.SubscriptionRef? = null
    @JvmField var liveCheckCount = 0
    @JvmField var cleanupFile: File? = null
    /** An M3U8 is a playlist of fragments: its byte counts are saved as they grow. */
    @JvmField var isPlaylist = false
    /** The first end state recorded wins; a later one ("Not enough space" then the run's end) is dropped. */
    @JvmField var finished = false

    fun getProgressRepository() = ProgressStore(progressRepository)

    fun isDownloadStopped() = isStopped || finished

    override fun doWork(): Result {
        val id = inputData.getString(DownloadQueue.KEY_ID) ?: return Result.failure()
        val item = progressRepository.allProgress.blockingFirst().firstOrNull { it.id == id } ?: return Result.failure()
        val url = item.videoUrl ?: return Result.failure()
        val name = id
        tmpFile = File(applicationContext.cacheDir, "youtubedl_$id").apply { mkdirs() }
        val task = VideoTaskItem(url).apply { this.id = id }
        isPlaylist = item.isM3u8
        // The file is named from the video's title.
        val title = item.videoItem?.title?.ifBlank { null }?.replace('/', '_') ?: "%(title)s"
        val request = YoutubeDLRequest(url).addOption("-o", tmpFile.absolutePath + "/$title.%(ext)s")
        val sizes = Observable.interval(2, TimeUnit.SECONDS)
            .map { loadResult(tmpFile) as Any }
            .onErrorReturn(ErrorToMinusOne.INSTANCE as io.reactivex.rxjava3.functions.Function<Throwable, Any>)
            .subscribe(ProgressConsumer(this, id, task, name))
        liveSizeSubscription = object : reactive.SubscriptionRef, Disposable by sizes {}
        Single.fromCallable(DownloadCallable(request, id, this, task, name))
            .subscribeOn(Schedulers.io())
            .blockingSubscribe(DownloadResponseHandler(this, FileUtil.getDownloadDir(), name), ProgressConsumer(this, id, name, "youtube-dl"))
        liveSizeSubscription?.dispose()
        return Result.success()
    }

    /** Copies the parsed progress onto the task's ProgressInfo row. */
    fun saveProgress(taskId: String, info: FragmentProgress?, task: VideoTaskItem): Completable =
        progressRepository.allProgress.firstOrError()
            .map(ProgressUpdater(info?.tag == "LIVE", info, task, isPlaylist, this, taskId))
            .ignoreElement()
            .onErrorComplete()

    fun updateNotification(id: String, name: String, percent: Int, text: String, tmp: File) {
        setProgressAsync(Data.Builder().putString("id", id).putString("name", name).putInt("percent", percent).putString("text", text).build())
    }

    fun updateStorageInfo() {
        setProgressAsync(Data.Builder().putLong("free", FileUtil.getDownloadDir().usableSpace).build())
    }

    /**
     * Records the end state of the download on its ProgressInfo row and ends the run if it still
     * goes; a done file is listed with the downloaded media.
     */
    fun onTaskFinished(task: VideoTaskItem) {
        val id = inputData.getString(DownloadQueue.KEY_ID) ?: return
        if (finished) return
        finished = true
        YoutubeDL.getInstance().destroyProcessById(id)
        progressRepository.allProgress.blockingFirst().firstOrNull { it.id == id }?.let {
            it.status = task.status
            it.statusLine = task.errorMessage ?: task.filePath
            if (task.status == 5) {
                it.downloadedBytes = it.totalBytes
                videoTaskService.addDownload(File(task.filePath), it)
            }
            progressRepository.updateProgress(it)
        }
    }

    fun onDownloadError(id: String, name: String, progress: Int, error: Throwable, source: String) {
        onTaskFinished(VideoTaskItem(name).apply { status = 6; failed = 1; errorMessage = "$source: ${error.message}" })
    }
}
