/*
 * Holds state for a video list screen: an observable list that starts as an empty ArrayList, plus
 * LiveEvents typed to carry a Filter or a SortOption to observers.
 */
package com.tallelio.videodownloader.ui.downloaded

import android.content.Context
import androidx.databinding.ObservableField
import base.BaseViewModel
import app.glide.Filter
import app.tasks.VideoTaskRepository
import app.util.FileUtil
import app.util.SortOption
import util.LiveEvent

internal class VideoViewModel(
    val context: Context,
    fileUtil: FileUtil,
    repository: VideoTaskRepository
) : BaseViewModel() {

    val videos = ObservableField<List<Any>>(ArrayList())
    val onFilterChanged = LiveEvent<Filter>()

    val orderByChanged = LiveEvent<SortOption>()

}
