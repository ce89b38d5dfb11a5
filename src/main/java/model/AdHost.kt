package model

/**
 * Row of table AdHost: one blocked host name.
 */
data class AdHost(@JvmField val host: String)
