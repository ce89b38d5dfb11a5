/*
 * Describes one browser tab for saving and passing around: URL, title, extra request headers and
 * an id that defaults to a random UUID. The WebView and the pending Message are @Transient, so
 * they are dropped on serialization and come back null. HOME is a shared instance with an empty
 * URL and the fixed id "home".
 */
package app.browser.webtab

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebView
import java.io.Serializable
import java.util.UUID

class WebTab(@JvmField var url:String, @JvmField val title:String?, val headers: Map<String, String> = emptyMap(), val id: String = UUID.randomUUID().toString() ): Serializable {


    val icon: Bitmap? = null
    @Transient @JvmField var webview: WebView? = null
    @Transient @JvmField var resultMsg:Message? = null

    /**
     * Two tabs are equal only when every field matches, including the live webview and resultMsg.
     * Equal url and id alone are not enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebTab

        if (url != other.url) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (headers != other.headers) return false
        if (webview != other.webview) return false
        if (resultMsg != other.resultMsg) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same fields as equals. Because url is mutable, changing it alters the hash of a
     * tab already stored in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + (webview?.hashCode() ?: 0)
        result = 31 * result + (resultMsg?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebTab(url='$url', title=$title, iconBytes=$icon, headers=$headers, webview=$webview, resultMsg=$resultMsg, id='$id')"
    }


    companion object {
        val HOME: WebTab = WebTab("", "Home Tab", id = "home" )
    }

}
