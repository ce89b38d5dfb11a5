package model

/** Bytes downloaded so far out of the total. */
data class ProgressSnapshot(val downloaded: Long, val total: Long)
