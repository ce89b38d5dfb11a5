package com.tallelio.videodownloader.ui.processing

import androidx.databinding.ObservableField
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import app.repo.ProgressRepository
import base.BaseViewModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Same pool setup as ProgressViewModel, without file access or download methods.
 */
class ProgressViewModel2(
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
        // The two pools are separate, so work on one never waits for threads of the other.
        downloadDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
        processingDispatcher = ThreadPoolExecutor(
            corePoolSize, maxPoolSize.value, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).asCoroutineDispatcher()
    }

}
