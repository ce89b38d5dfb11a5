package com.tallelio.videodownloader.ui.processing

import androidx.databinding.h_2
import counter.PendingCounter
import androidx.lifecycle.viewModelScope
import app.galvavio.ObserveProgressViewModel2Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import repository.ProgressRepository
import viewmodel.BaseViewModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Same pool setup as ProgressViewModel, without file access or download methods.
 */
class ProgressListViewModel(
                        @JvmField val progressRepository: ProgressRepository
) : BaseViewModel() {


    val remainingTasks = PendingCounter(0)

    val containsLiveData = h_2(emptyList<Any>())

    /** The same list under the name the page code reads. */
    @JvmField
    val progressState = containsLiveData


    val queueCapacity: Int

    val downloadDispatcher: ExecutorCoroutineDispatcher

    val processingDispatcher: ExecutorCoroutineDispatcher

    init {
        val cpuCount = lazy { Runtime.getRuntime().availableProcessors() }
        var corePoolSize = cpuCount.value + 1
        // With 4 CPUs: core size 5, maximum pool size and queueCapacity 9.
        queueCapacity = cpuCount.value * 2 + 1
        val maxPoolSize = lazy { queueCapacity }
        // fall back to a fixed core size when the computed one is not below the maximum
        if (corePoolSize >= maxPoolSize.value) {
            corePoolSize = 6
        }
        // The two pools are separate, so work on one never waits for threads of the other.
        downloadDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
        processingDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
    }

    // The list of running downloads follows the ProgressInfo table.
    init {
        viewModelScope.launch(block = ObserveProgressViewModel2Coroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The two pools end with this ViewModel (viewModelScope's work is cancelled just before). */
    override fun onCleared() {
        super.onCleared()
        downloadDispatcher.close()
        processingDispatcher.close()
    }

}
