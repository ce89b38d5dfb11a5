package app.proxycontrol

import e8.i_2

/** Gives the WebView the proxy user and password (first, second) when a proxy asks for them. */
interface ProxyController {
    fun getCredentials(): i_2
}
