/*
 * Downloads an image, writes it to the shared Pictures folder and records it as a VideoTaskItem of
 * type "image" in the activity's repository, then runs a media scan on the main thread. A
 * "data:image" URL is passed straight to SaveBase64Image instead. Otherwise the body is fetched
 * with a blocking OkHttp execute(), so callers run this off the main thread. On API 29+ the file
 * is created through MediaStore and its path is recovered with getPathFromUri. Older versions
 * write directly into the public Pictures directory.
 */
package app.browser.webtab

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.data.VideoTaskItem
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.net.URL

suspend fun saveImage(
    context: Context,
    activity: WebTabActivity,
    url: String,
): File? {

    // Any exception, including network and storage failures, makes the result null. The response,
    // once there is one, is closed on every way out.
    var response: okhttp3.Response? = null
    return try {


        // Handle data URLs
        if (url.startsWith("data:image")) {
            // This return leaves before any request is made, so the finally block sees a null
            // response and closes nothing.
            return withContext(Dispatchers.IO) {
                SaveBase64Image(context, activity, url)
            }
        }

        // Handle regular URLs
        val client = activity.okHttpProxyClient.client
        val request = Request.Builder().url(url).build()
        response = client.newCall(request).execute()

        if (!response.isSuccessful) {
            return null
        }

        // The extension is the last path segment's text after its final dot, or "jpg" if there is
        // no dot. For example, ".../cat.png?x=1" gives "cat.png", then "png", then
        // "downloaded_image_<millis>.png". A segment "photo" gives ".jpg".
        var fileName = android.net.Uri.parse(url).lastPathSegment.orEmpty()
        fileName = fileName.substringAfterLast(".", "jpg")
        fileName = "downloaded_image_${System.currentTimeMillis()}.$fileName"
        fileName = fileName.ifBlank { "downloaded_image.jpg" }
        val fileSize: Long
        // Save image for API 29+ and below
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // The MIME type is image/jpeg whatever extension the name ended up with.
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // A null URI from the insert makes the whole result null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return null

            // The size is the count of bytes copied, known with or without a Content-Length.
            fileSize = (resolver.openFileDescriptor(uri, "w") ?: return null).use { fd ->
                FileOutputStream(fd.fileDescriptor).use { outputStream ->
                    response.body?.byteStream()?.copyTo(outputStream)
                }
            } ?: 0
            // If the content URI can't be mapped to a file path, the result is null even though
            // the bytes are already stored.
            activity.getPathFromUri(context, uri)?.let { path ->
                File(path)
            } ?: return null
        } else {
            // Below API 29 the file goes to the public Pictures folder.
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(directory, fileName)

            // With a null body nothing is written, and file.length() then reports 0.
            response.body?.byteStream()?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            fileSize = file.length()
            file
        }

        // The same absolute path always yields the same fileIdentifier, because it is the path's
        // hash code.
        val videoTask = VideoTaskItem(
            url = url,
            type = "image",
            filePath = file.absolutePath,
            fileName = fileName,
            size = fileSize,
            fileIdentifier = (file.absolutePath.hashCode().toString()).toString(),
            timeStamp = System.currentTimeMillis()
        )
        // This runs on the caller's dispatcher, which is IO when the call comes from
        // WebTabMenuAction.
        activity.privateVideoViewModel.repository.insert(videoTask)
        withContext(Dispatchers.Main) {
            mediaScan(context, file)
        }
        file
    } catch (e: Exception) {
        null
    } finally {
        response?.close()
    }

}
