/*
 * Probes a url the page requested with a HEAD call carrying the page's headers. When the answer is
 * successful and of a video/ type, it builds a DetectedVideoItem with one MP4 format and hands it
 * to DetectedInfoConsumer for the view model. The url without its query string is the key in the
 * shared pending set.
 */
package app.tasks

import app.browser.detected.DetectedInfoConsumer
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel
import entity.DetectedVideoItem
import entity.VideoFormat
import entity.VideoFormatSet
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * Checks a request the page made: when it answers with a video, it becomes a regular (direct MP4)
 * download offered by the detection model. Each url is checked once at a time.
 */
class MediaCheckTask(
    private val viewModel: VideoDetectionAlgVModel,
    private val url: String,
    private val headers: Map<String, String>,
    private val kind: Int,
) : java.util.concurrent.Callable<Any> {

    companion object {
        @JvmField
        val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    override fun call(): Any {
        val path = url.substringBefore('?').trim()
        // Paths are added but never removed here, so a later task for the same path returns Unit
        // at once, whatever its query. For example, a.mp4?x=1 and a.mp4?x=2 share the key a.mp4.
        if (!pending.add(path)) return Unit
        val request = Request.Builder().url(url).headers(headers.toHeaders()).build()
        // execute blocks the calling thread; use closes the response on every return.
        viewModel.proxyClient.client.newCall(request.newBuilder().head().build()).execute().use { response ->
            val type = response.header("Content-Type").orEmpty()
            if (!response.isSuccessful || !type.startsWith("video/")) return Unit
            // A missing or non-numeric length leaves size null.
            val size = response.header("Content-Length")?.toLongOrNull()
            // downloadUrls keeps the GET request, not the HEAD one. For a path ending in
            // /clip.v1.mp4, the title is clip.v1.
            val item = DetectedVideoItem(
                downloadUrls = listOf(request),
                title = path.substringAfterLast('/').substringBeforeLast('.'),
                ext = "mp4",
                originalUrl = url,
                formats = VideoFormatSet(listOf(VideoFormat("mp4", "MP4", url, size))),
                regularDownload = true,
            )
            DetectedInfoConsumer(viewModel, headers["Referer"]).accept(item)
            return item
        }
    }
}
