/*
 * Fetches a bitmap for the URL through the activity's proxied HTTP client, compresses it to PNG
 * bytes and inserts a bookmark history item that carries those bytes as its favicon, all within
 * one suspend invocation over a coroutine scope.
 */
package app.history

import android.graphics.Bitmap
import app.model.HistoryItem
import app.network.BitmapFetcher
import com.tallelio.videodownloader.ui.history.HistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class AddBookmarkTask(private val activity: HistoryActivity, private val url: String, private val name: String) : suspend (CoroutineScope) -> Unit {
        /** The form the Java callers use, with a trailing continuation that is not needed. */
        constructor(activity: HistoryActivity, url: String, name: String, continuation: Continuation<*>?) : this(activity, url, name)

        override suspend fun invoke(scope: CoroutineScope) {
            val bitmap = runCatching {
                BitmapFetcher.fetch(activity.okHttpProxyClient.client, url)
            }.getOrNull()
            // A failed fetch leaves the bitmap null, so nothing is written and the favicon becomes
            // an empty byte array, yet the bookmark is still inserted.
            val outputStream = ByteArrayOutputStream().apply {bitmap?.compress(Bitmap.CompressFormat.PNG, 90, this)}
            activity.getHistoryViewModel().insert(HistoryItem(title = name, url = url, isBookmark = true, favicon = outputStream.toByteArray()))
            withContext(Dispatchers.Main) { }
        }
    }
