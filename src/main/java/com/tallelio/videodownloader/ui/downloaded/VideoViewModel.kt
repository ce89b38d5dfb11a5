package com.tallelio.videodownloader.ui.downloaded

import android.content.Context
import androidx.databinding.ObservableField
import base.BaseViewModel
import data.VideoRepository
import util.FileUtil
import util.LiveEvent

/**
 * fileUtil and repository are constructor parameters only and are not kept as properties.
 */
internal class VideoViewModel(
    val context: Context,
    fileUtil: FileUtil,
    repository: VideoRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list rather than null.
     */
    val videos = ObservableField<List<Any>>(ArrayList())
    val onFilterChanged = LiveEvent<Filter>()

    val orderByChanged = LiveEvent<SortMode>()

}
