/*
 * Turns a base64 data string into an image file in the shared Pictures folder and records it as a
 * saved item. On Q and above the bytes go through a MediaStore insert and a file descriptor, and
 * the File is rebuilt from the resulting URI. Older versions write straight into the public
 * Pictures directory. Once a File exists, a VideoTaskItem of type "image" is stored through the
 * private video repository, and RegisterSavedMedia runs on the main thread.
 */
package app.browser.webtab

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.download.VideoTaskItem
import app.media.RegisterSavedMedia
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes a base64-encoded image, writes it to the shared Pictures folder, and persists its metadata.
 *
 * A best-effort save: any failure returns null without surfacing an error.
 */
suspend fun WebTabActivity.saveBase64Image(context: Context, base64Data: String): File? =
    try {
        // Only the payload after the first "base64," is decoded; the "data:<type>;" prefix is dropped.
        val base64 = base64Data.substringAfter("base64,")
        // For example, a string that ends right after "base64," gives an empty payload and returns
        // null. Input with no "base64," at all is decoded as a whole, because substringAfter then
        // returns the full string.
        if (base64.isBlank()) {
            null
        } else {
            // A payload that is not valid base64 throws IllegalArgumentException here, which the
            // outer catch turns into null.
            val decodedImage = Base64.decode(base64, Base64.DEFAULT)
            // The millisecond timestamp keeps names apart across calls; the bytes are written as
            // decoded under a .jpg name and an image/jpeg MIME type.
            val fileName = "downloaded_base64_image_${System.currentTimeMillis()}.jpg"
            val file =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (imageUri != null) {
                        // A null descriptor skips the write, so file is null and nothing is
                        // recorded.
                        resolver.openFileDescriptor(imageUri, "w")?.let { parcelFileDescriptor ->
                            FileOutputStream(parcelFileDescriptor.fileDescriptor).use { outputStream ->
                                outputStream.write(decodedImage)
                            }
                            parcelFileDescriptor.close()
                            // If getRealPathFromUri gives no path, the result is null even though
                            // the bytes were already written.
                            WebTabActivity.getRealPathFromUri(this, context, imageUri)?.let { File(it) }
                        }
                    } else {
                        null
                    }
                } else {
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    File(picturesDir, fileName).apply {
                        FileOutputStream(this).use { it.write(decodedImage) }
                    }
                }

            if (file != null) {
                // filePathToPlay keeps the whole base64 input, and videoId is the hash of the
                // absolute path. The size is the decoded byte count on Q and above and the file
                // length below Q.
                val videoItem = VideoTaskItem(
                    filePathToPlay = base64Data,
                    videoType = "image",
                    videoName = fileName,
                    videoPath = file.absolutePath,
                    videoId = file.absolutePath.hashCode().toString(),
                    videoSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) decodedImage.size.toLong() else file.length(),
                    dateLong = System.currentTimeMillis(),
                )
                // The insert runs in the caller's coroutine context; only RegisterSavedMedia is
                // moved to Dispatchers.Main.
                privateVideoViewModel.repository.insertVideo(videoItem)
                withContext(Dispatchers.Main) {
                    RegisterSavedMedia(context, file)
                }
            }
            file
        }
    } catch (e: Exception) {
        // Any exception from decoding, file IO, the repository or media registration ends in null.
        null
    }
