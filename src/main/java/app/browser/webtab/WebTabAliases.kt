package app.browser.webtab

import android.content.Context
import app.model.VideoTaskItem
import app.tasks.VideoTaskRepository
import com.tallelio.videodownloader.ui.browser.SettingsViewModel
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// The names the web tab's Kotlin lines use for members that exist under other names.

val Lazy<SettingsViewModel>.wifiOnly
    get() = value.wifiOnlyEnabled

fun VideoTaskRepository.insertVideo(item: VideoTaskItem) = insert(item)

/** Decodes and saves a data-url image (see saveBase64Image). */
suspend fun SaveBase64Image(context: Context, activity: WebTabActivity, url: String): File? =
    activity.saveBase64Image(context, url)

/** Tells the user where a saved image went, on the main thread. */
suspend fun mediaScan(context: Context, file: File) = withContext(Dispatchers.Main) {
    FileSavedToastJob(context, file, null).invoke(null, null)
}
