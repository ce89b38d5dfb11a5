package entity

/**
 * One downloadable format of a detected video: its youtube-dl format id, a label, and the direct
 * url and size when known.
 */
data class VideoFormat(
    val id: String,
    val name: String? = null,
    val url: String? = null,
    val size: Long? = null,
) {
    /** The format id, the value the selection stores. */
    fun getType(): String = id

    /** The same format id under the name the detected-video sheet reads. */
    fun getFormatName(): String = id
}
