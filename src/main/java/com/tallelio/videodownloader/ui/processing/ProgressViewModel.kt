package com.tallelio.videodownloader.ui.processing

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.galvavio.AddInfoCoroutine
import app.util.FileUtil
import com.tallelio.videodownloader.App
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import entity.DetectedVideoItem
import app.download.DownloadItem
import app.repo.ProgressRepository
import base.BaseViewModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds two separate thread pools sized from the CPU count; downloads launched here run on
 * processingDispatcher.
 */
class ProgressViewModel(val fileUtil: FileUtil,
                        @JvmField val progressRepository: ProgressRepository
) : BaseViewModel() {

    val remainingTasks = AtomicInteger(0)

    @JvmField
    val progressState = ObservableField(emptyList<Any>())

    val queueCapacity: Int

    val downloadDispatcher: ExecutorCoroutineDispatcher

    val processingDispatcher: ExecutorCoroutineDispatcher

    init {
        val cpuCount = lazy { Runtime.getRuntime().availableProcessors() }
        var corePoolSize = cpuCount.value + 1
        // With 4 CPUs: core size 5, maximum pool size and queueCapacity 9.
        queueCapacity = cpuCount.value * 2 + 1
        val maxPoolSize = lazy { minOf(queueCapacity, 8) }
        // fall back to a fixed core size when the computed one is not below the maximum
        if (corePoolSize >= maxPoolSize.value) {
            corePoolSize = 6
        }
        // Threads above the core size end after 30 idle seconds.
        downloadDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
        processingDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
    }


    fun enqueueDownload(
        video: DetectedVideoItem

    ) {
        val app: Context = App.getInstance()
        val publicDir = fileUtil.downloadDir()

        // Returns without any message when the download directory is missing and cannot be
        // created.
        if (!publicDir.exists() && !publicDir.mkdirs()) return

        val info = DownloadItem(
            videoUrl = video.primaryUrl,
            videoId = video.primaryUrl.hashCode().toLong(),
            videoItem = video,
            isM3u8 = video.isStreaming,
        )

        launchDownload(info, { result ->
            Toast.makeText(app, result.toString(), Toast.LENGTH_SHORT).show()
        })


    }

    fun launchDownload(
        downloadInfo: DownloadItem,
        function: (result: Any) -> Unit
    ) {

        // Tied to viewModelScope, so the work is cancelled when this ViewModel is cleared.
        viewModelScope.launch(processingDispatcher) {
            AddInfoCoroutine(
                this@ProgressViewModel,
                downloadInfo,
                function,
                null
            ).invoke(this, null)
        }

    }

}
