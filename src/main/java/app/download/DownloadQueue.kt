package app.download

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import com.tallelio.videodownloader.util.downloaders.custom_downloader.CustomRegularDownloaderWorker
import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker

/**
 * Starts and stops the download of a progress row: streams go through youtube-dl, direct files
 * through the chunked downloader. One unique work per row id.
 */
object DownloadQueue {
    const val KEY_ID = "id"

    @JvmStatic
    fun enqueue(context: Context, item: DownloadItem) {
        val worker = if (item.isM3u8) YoutubeDlDownloaderWorker::class.java else CustomRegularDownloaderWorker::class.java
        val request = OneTimeWorkRequest.Builder(worker).setInputData(Data.Builder().putString(KEY_ID, item.id).build()).addTag(item.id).build()
        WorkManager.getInstance(context).enqueueUniqueWork(item.id, ExistingWorkPolicy.KEEP, request)
    }

    @JvmStatic
    fun dequeue(context: Context, item: DownloadItem) {
        WorkManager.getInstance(context).cancelUniqueWork(item.id)
    }
}
