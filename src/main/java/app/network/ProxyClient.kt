package app.network

/** The name HistoryActivity uses for the proxy-aware OkHttp client. */
typealias ProxyClient = OkHttpProxyClient
