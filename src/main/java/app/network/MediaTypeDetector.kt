package app.network

import app.galvavio.MediaType
import okhttp3.Headers
import okhttp3.Request

/**
 * Tells streams (HLS, DASH) and plain videos from other requests: by the url's extension first,
 * then by the Content-Type of a HEAD request sent with the page's headers.
 */
object MediaTypeDetector {
    @JvmStatic
    fun detect(url: String, headers: Headers?, proxyClient: OkHttpProxyClient): MediaType {
        val path = url.substringBefore('?').lowercase()
        when {
            path.endsWith(".m3u8") -> return MediaType.M3U8
            path.endsWith(".mpd") -> return MediaType.MPD
            path.endsWith(".mp4") -> return MediaType.MP4
        }
        if (!url.startsWith("http")) return MediaType.OTHER
        return try {
            val builder = Request.Builder().url(url).head()
            if (headers != null) builder.headers(headers)
            proxyClient.client.newCall(builder.build()).execute().use { response ->
                val type = response.header("Content-Type").orEmpty().lowercase()
                when {
                    type.contains("mpegurl") -> MediaType.M3U8
                    type.contains("dash+xml") -> MediaType.MPD
                    type.startsWith("video/") -> MediaType.MP4
                    else -> MediaType.OTHER
                }
            }
        } catch (e: Exception) {
            MediaType.OTHER
        }
    }
}
