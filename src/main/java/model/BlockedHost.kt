package model

/** A blocked host, as the browser compares it (a row of the AdHost table). */
data class BlockedHost(var host: String = "")
