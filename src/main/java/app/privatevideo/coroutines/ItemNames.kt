package app.privatevideo.coroutines

import app.model.VideoTaskItem
import app.store.VideoTaskItemDao
import app.tasks.VideoTaskRepository

/** The names the private-video coroutines use for members of the item and the repository. */
val VideoTaskItem.isSecure: Boolean get() = isSecurity

val VideoTaskItem.path: String get() = filePath

val VideoTaskRepository.taskDao: VideoTaskItemDao get() = videoTaskItemDao
