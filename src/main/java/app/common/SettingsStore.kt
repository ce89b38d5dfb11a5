package app.common

import app.parser.ResponseParser
import app.prefs.PreferenceHelper
import app.proxycontrol.ProxyController

/**
 * The browser's network settings kept in the app preferences: the proxy user and password the
 * WebView answers proxy authentication with (empty when none is set).
 */
class SettingsStore(private val preferenceHelper: PreferenceHelper, val schedulers: ResponseParser) : ProxyController {
    override fun getCredentials(): Pair<String, String> {
        val prefs = preferenceHelper.sharedPreferences
        return Pair(prefs.getString(KEY_PROXY_USER, "").orEmpty(), prefs.getString(KEY_PROXY_PASSWORD, "").orEmpty())
    }

    companion object {
        const val KEY_PROXY_USER = "proxy_user"
        const val KEY_PROXY_PASSWORD = "proxy_password"
    }
}
