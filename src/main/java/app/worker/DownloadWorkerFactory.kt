/*
 * Builds the app's download workers for WorkManager, which passes the requested worker's class
 * name to createWorker. The name is compared with each known worker class, and the match is built
 * with the progress repository and VideoTaskService, plus the HTTP client for the regular
 * downloader.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.common.SettingsStore
import app.network.OkHttpProxyClient
import app.prefs.PreferenceHelper
import app.repo.ProgressRepository
import app.util.FileUtil
import app.util.VideoTaskService
import com.tallelio.videodownloader.util.downloaders.custom_downloader.CustomRegularDownloaderWorker
import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker

/** Creates the download workers with the app's repositories and HTTP client. */
class DownloadWorkerFactory(
    private val progressRepository: ProgressRepository,
    private val fileUtil: FileUtil,
    private val videoTaskService: VideoTaskService,
    private val settingsStore: SettingsStore,
    private val proxyClient: OkHttpProxyClient,
    private val preferenceHelper: PreferenceHelper,
) : WorkerFactory() {
    /**
     * Returning null for any other name makes WorkManager fall back to creating that worker by
     * reflection.
     */
    override fun createWorker(context: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            YoutubeDlDownloaderWorker::class.java.name -> YoutubeDlDownloaderWorker(context, params, progressRepository, videoTaskService)
            CustomRegularDownloaderWorker::class.java.name ->
                CustomRegularDownloaderWorker(context, params, progressRepository, proxyClient, videoTaskService)
            else -> null
        }
}
