/*
 * Queues detected videos for download and owns two thread pools for that work. On construction
 * both pools are sized from the processor count, and ObserveProgressCoroutine starts in
 * viewModelScope. enqueueDownload makes sure the download folder exists, turns a DetectedVideoItem
 * into a DownloadItem and passes it to launchDownload, which runs AddInfoCoroutine on the
 * processing pool with a callback for its result. onCleared closes both pools after the base class
 * clean-up.
 */
package com.tallelio.videodownloader.ui.processing

import android.content.Context
import android.widget.Toast
import androidx.databinding.h_2
import androidx.lifecycle.viewModelScope
import counter.PendingCounter
import app.galvavio.AddInfoCoroutine
import app.galvavio.InfoActionHandler
import app.galvavio.ObserveProgressCoroutine
import android.os.Handler
import android.os.Looper
import app.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import model.DetectedVideoItem
import model.DownloadItem
import repository.ProgressRepository
import viewmodel.BaseViewModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ProgressViewModel(val fileUtil: FileUtil,
                        @JvmField val progressRepository: ProgressRepository
) : BaseViewModel() {

    val remainingTasks = PendingCounter(0)

    val containsLiveData = h_2(emptyList<Any>())

    /** The same list under the name the page code reads. */
    @JvmField
    val progressState = containsLiveData

    /**
     * Set in the first init to twice the processor count plus one, and also used as the maximum
     * size of both pools.
     */
    val queueCapacity: Int

    /**
     * Backed by its own ThreadPoolExecutor and closed in onCleared, like processingDispatcher.
     */
    val downloadDispatcher: ExecutorCoroutineDispatcher

    val processingDispatcher: ExecutorCoroutineDispatcher

    /**
     * Worked example with 4 processors: the core size is 5, and queueCapacity and the maximum are
     * both 9; 5 is below 9, so the core size stays 5. Idle threads above the core size end after
     * 30 seconds.
     */
    init {
        val cpuCount = lazy { Runtime.getRuntime().availableProcessors() }
        var corePoolSize = cpuCount.value + 1
        queueCapacity = cpuCount.value * 2 + 1
        val maxPoolSize = lazy { queueCapacity }
        // fall back to a fixed core size when the computed one is not below the maximum
        if (corePoolSize >= maxPoolSize.value) {
            corePoolSize = 6
        }
        downloadDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
        processingDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
    }

    // The list of running downloads follows the ProgressInfo table.
    init {
        // The coroutine is built with this view model and a null continuation, cast to a block and
        // launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = ObserveProgressCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }


    fun enqueueDownload(
        video: DetectedVideoItem

    ) {
        val app: Context = com.tallelio.videodownloader.App.getInstance()
        val publicDir = fileUtil.downloadDir()

        // If the folder is missing and cannot be created, the call returns quietly: nothing is
        // stored and no toast appears.
        if (!publicDir.exists() && !publicDir.mkdirs()) return

        // The first format's URL is used when there is one, else the page URL; the id is that page
        // URL's hash code widened to Long, so equal URLs always give the same id.
        val info = DownloadItem(
            videoUrl = video.formats.formats.firstOrNull()?.url ?: video.url,
            videoId = video.url.hashCode().toLong(),
            isM3u8 = video.isSecure(),
        ).apply { videoItem = video }

        // Once the row is stored, its download work starts; the toast shows on the main thread.
        launchDownload(info, { result ->
            InfoActionHandler.THIRD_ACTION.invoke(result)
            Handler(Looper.getMainLooper()).post {
            Toast.makeText(app, result.toString(), Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * The item and callback go to AddInfoCoroutine, run on processingDispatcher inside
     * viewModelScope, so the work is cancelled with the view model.
     */
    fun launchDownload(
        downloadInfo: DownloadItem,
        function: (result: Any) -> Unit
    ) {

        viewModelScope.launch(
            processingDispatcher,
            block = AddInfoCoroutine(this@ProgressViewModel, downloadInfo, function, null) as suspend CoroutineScope.() -> Unit
        )

    }

    /** The two pools end with this ViewModel (viewModelScope's work is cancelled just before). */
    override fun onCleared() {
        super.onCleared()
        downloadDispatcher.close()
        processingDispatcher.close()
    }

}
