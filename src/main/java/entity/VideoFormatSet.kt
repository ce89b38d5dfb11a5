package entity

/** The formats of a detected video, worst first. */
data class VideoFormatSet(@JvmField val formats: List<VideoFormat>) {
    val items: List<VideoFormat>
        get() = formats
}
