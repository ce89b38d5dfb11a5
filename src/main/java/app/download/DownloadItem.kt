package app.download

import java.util.UUID

/**
 * Row of table ProgressInfo: one download in progress, with the state the workers publish.
 */
class DownloadItem @JvmOverloads constructor(
    @JvmField var id: String = UUID.randomUUID().toString(),
    @JvmField var videoUrl: String? = null,
    @JvmField var videoId: Long = 0L,
    @JvmField var isM3u8: Boolean = false,
    @JvmField var status: Int = 0,
    @JvmField var totalBytes: Long = 0L,
    @JvmField var downloadedBytes: Long = 0L,
    @JvmField var fragmentCount: Int = 1,
    @JvmField var fragmentIndex: Int = 0,
    @JvmField var statusLine: String? = null,
    @JvmField var isLive: Boolean = false,
    /** The detected video being downloaded. */
    @JvmField var videoItem: entity.DetectedVideoItem? = null
) {
    /** Downloaded share in percent, 0 while the size is unknown. */
    val progress: Float
        get() = if (totalBytes > 0L) downloadedBytes * 100f / totalBytes else 0f

    /** The last status line a worker published, "" before the first. */
    val statusText: String
        get() = statusLine ?: ""
}
