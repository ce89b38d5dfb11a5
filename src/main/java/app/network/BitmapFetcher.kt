package app.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads an image and decodes it; null when the request fails or the body is no image.
 */
object BitmapFetcher {
    @JvmStatic
    fun fetch(client: OkHttpClient, url: String): Bitmap? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) null else response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) }
        }
}
