package app.network

import app.common.SettingsStore
import okhttp3.OkHttpClient

/**
 * The app's shared OkHttp client, kept together with the settings it was built from.
 */
class OkHttpProxyClient(val client: OkHttpClient, val settingsStore: SettingsStore)
