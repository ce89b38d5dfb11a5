package media

import app.browser.webtab.WebTab
import app.tabs.StreamInfo
import web.UrlHelper
import java.util.UUID

/**
 * Builds the two views of one opened address: the browser tab and the stored (selected) tab row.
 */
object MediaUtils {
    @JvmStatic
    fun toWebTab(url: String): WebTab = UrlHelper.createTab(url)

    @JvmStatic
    fun toTabModel(url: String): StreamInfo = StreamInfo(UUID.randomUUID().toString(), toWebTab(url).url, true, null)
}
