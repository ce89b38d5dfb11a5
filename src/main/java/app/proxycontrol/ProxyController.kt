package app.proxycontrol

/** Gives the WebView the proxy user and password (first, second) when a proxy asks for them. */
interface ProxyController {
    fun getCredentials(): Pair<String, String>
}
