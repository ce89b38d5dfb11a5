package app.network

import android.webkit.WebResourceRequest
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

/**
 * Turns a WebView request into an OkHttp request with the same url, method and headers.
 */
object RequestConverter {
    @JvmStatic
    fun convert(request: WebResourceRequest): Request = Request.Builder()
        .url(request.url.toString())
        .method(request.method, null)
        .headers((request.requestHeaders ?: emptyMap()).toHeaders())
        .build()
}
