package app.network

/** The name HistoryActivity's first-commit line uses for the proxy-aware OkHttp client. */
typealias ProxyClient = OkHttpProxyClient
