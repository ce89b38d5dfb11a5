package app.media

import app.browser.webtab.WebTab
import app.tabs.StreamInfo

/** Thin object under the name the app's code uses: media.MediaUtils (toBrowserTab = toWebTab, toStreamInfo = toTabModel). */
object MediaUtils {
    fun toBrowserTab(url: String): WebTab = media.MediaUtils.toWebTab(url)

    fun toStreamInfo(url: String): StreamInfo = media.MediaUtils.toTabModel(url)
}
