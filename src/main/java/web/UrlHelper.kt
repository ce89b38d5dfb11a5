package web

import android.net.Uri
import android.util.Patterns
import app.browser.webtab.WebTab

/**
 * Turns what the user typed into a tab: a web address is opened as it is (https added when no
 * scheme is given), anything else becomes a Google search.
 */
object UrlHelper {
    @JvmStatic
    fun createTab(text: String): WebTab {
        val input = text.trim()
        val url = when {
            input.startsWith("http://") || input.startsWith("https://") -> input
            !input.contains(' ') && Patterns.WEB_URL.matcher(input).matches() -> "https://$input"
            else -> "https://www.google.com/search?q=" + Uri.encode(input)
        }
        return WebTab(url, null)
    }
}
