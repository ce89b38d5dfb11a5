package app.browser.webtab

import android.graphics.Bitmap
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import app.bitmap.BitmapFetcher
import app.tab.TabFragment
import java.io.ByteArrayOutputStream

/**
 * Fetches a bitmap for the URL, stores it as the tab's preview, and saves the tab state.
 *
 * Best-effort: if fetching fails, it continues without a bitmap.
 */
suspend fun WebTabActivity.captureTabPreview(
    url: String,
    title: String?,
    fallbackTitle: String,
    fallbackUserAgent: String?,
) {
    // Any fetch failure gives a null bitmap instead of throwing.
    val previewBitmap = runCatching {
        val okHttpClient = okHttpProxyClient.client
        BitmapFetcher.fetch(okHttpClient, url)
    }.getOrNull()

    val byteArrayOutputStream = ByteArrayOutputStream()
    // With no bitmap nothing is written, so an empty byte array is saved. PNG is lossless, so the
    // quality value 90 has no effect.
    previewBitmap?.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()

    WebTabActivity.saveTabPreview(
        this,
        url,
        previewBitmap,
        title ?: fallbackTitle,
    )

    // Without a fallback user agent, a fixed mobile Chrome string is used.
    getGalvaVioTabViewModel().updateUserAgent(
        url,
        fallbackUserAgent
            ?: "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36",
    )

    webTabViewModel().onUrlChanged(url)

    val tab = getTabModelViewModel().getSelectedTab()
    tab?.let {
        // The tab's stored url (shown as its title) is set to the URL.
        tab.url = url
        getTabModelViewModel().saveTab(it.id, url, byteArray, it.selected)
    }
}
