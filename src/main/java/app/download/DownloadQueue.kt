package app.download

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import app.repo.ProgressRepository
import app.util.FileUtil
import com.tallelio.videodownloader.util.downloaders.custom_downloader.CustomRegularDownloaderWorker
import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Starts and stops the download of a progress row: streams go through youtube-dl, direct files
 * through the chunked downloader. One unique work per row id. A direct file's chunks stop when a
 * `stop` file shows in its task folder (pause), and end as canceled when the folder is gone.
 */
object DownloadQueue {
    const val KEY_ID = "id"

    /** The folder of a direct download's file and chunk markers. */
    @JvmStatic
    fun taskDir(item: DownloadItem) = File(FileUtil.getDownloadDir(), item.id)

    @JvmStatic
    fun enqueue(context: Context, item: DownloadItem) {
        File(taskDir(item), "stop").delete()
        val worker = if (item.isM3u8) YoutubeDlDownloaderWorker::class.java else CustomRegularDownloaderWorker::class.java
        val request = OneTimeWorkRequest.Builder(worker).setInputData(Data.Builder().putString(KEY_ID, item.id).build()).addTag(item.id).build()
        WorkManager.getInstance(context).enqueueUniqueWork(item.id, ExistingWorkPolicy.KEEP, request)
    }

    /** Pauses: the chunks stop at their next check and the row ends as stopped (status 7). */
    @JvmStatic
    fun dequeue(context: Context, item: DownloadItem) {
        if (taskDir(item).isDirectory) File(taskDir(item), "stop").createNewFile()
        WorkManager.getInstance(context).cancelUniqueWork(item.id)
    }

    /** Cancels the download (its folder goes, the chunks end as canceled) and deletes its row. */
    @JvmStatic
    fun delete(context: Context, item: DownloadItem, repository: ProgressRepository) {
        CustomRegularDownloaderWorker.cancelRequested = true
        taskDir(item).deleteRecursively()
        WorkManager.getInstance(context).cancelUniqueWork(item.id)
        Completable.fromAction { repository.deleteProgress(item) }.subscribeOn(Schedulers.io()).subscribe()
    }
}
