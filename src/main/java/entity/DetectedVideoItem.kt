/*
 * Holds one detected video's requests, title, extension, thumbnail, duration, page URL, format set
 * and regular-download flag, serialized under the JsonKey names. Classification flags are derived
 * from these: isStreaming checks originalUrl and each format URL for stream suffixes,
 * hasMultipleFormats and isPlaylist build on it, and several alias getters return the same few
 * values. The url field is fixed from primaryUrl at construction, so later changes to downloadUrls
 * change primaryUrl and getLabel but not url or getUrl.
 */
package entity

import java.util.UUID

import okhttp3.Request

import serialization.JsonKey

import util.Strings

/**
 * Stores detail information for a detected video
 */
public class DetectedVideoItem(
    @JvmField public val id: String = UUID.randomUUID().toString(),
    @field:JsonKey("urls")
    public var downloadUrls: List<Request> = emptyList(),
    @field:JsonKey("title")
    public var title: String = "",
    @field:JsonKey("ext")
    public var ext: String = "",
    @field:JsonKey("thumbnail")
    public var thumbnail: String = "",
    @field:JsonKey("duration")
    public var duration: Long = 0,
    public var originalUrl: String = "",
    @field:JsonKey("formats")
    public var formats: VideoFormatSet = VideoFormatSet(emptyList()),
    @field:JsonKey("isRegular")
    private var regularDownload: Boolean = false
) {
    /**
     * Takes the first request's URL as text, and gives "" when the request list is empty.
     */
    public val primaryUrl: String
        get() = if (downloadUrls.isNotEmpty()) {
            downloadUrls.firstOrNull()?.url.toString()
        } else {
            ""
        }

    /**
     * Built from title, a dot and ext, so it changes whenever title or ext is reassigned.
     */
    public val fileName: String
        get() = Strings.concat(title, ".", ext)

    /** The first request's URL as it was at detection (Java callers read it as a field). */
    @JvmField
    public val url: String = primaryUrl

    public fun getUrl(): String = url

    public fun getLabel(): String = primaryUrl

    public fun getThumbnailUrl(): String = thumbnail

    public fun formatSet(): VideoFormatSet = formats

    /**
     * isRegular, isReady and isRegularMp4 all return the same stored flag.
     */
    public fun isRegular(): Boolean = isRegularDownload

    public fun isReady(): Boolean = isRegularDownload

    /**
     * hasHls, isSecure and isSkippable all return isStreaming.
     */
    public fun hasHls(): Boolean = isStreaming

    public fun isSecure(): Boolean = isStreaming

    public fun isMasterList(): Boolean = hasMultipleFormats

    /** Names the browser page's detected-video sheet reads: the formats, a regular file, a playlist, a master playlist. */
    public fun getVideoInfo(): VideoFormatSet = formats

    public fun isRegularMp4(): Boolean = isRegularDownload

    /**
     * True for a stream with at most one format. For example, an originalUrl ending in ".m3u8"
     * with one format gives true, but with two formats gives false.
     */
    public fun isPlaylist(): Boolean = isStreaming && !hasMultipleFormats

    public fun isMasterPlaylist(): Boolean = hasMultipleFormats

    public fun getName(): String = title

    /** Items found without a page url take the referring page as their original url. */
    public fun needsReferer(): Boolean = originalUrl.isEmpty()

    /**
     * Because isStreaming reads originalUrl, a referer ending in ".m3u8" or ".mpd" turns the item
     * into a stream.
     */
    public fun setReferer(referer: String) {
        originalUrl = referer
    }

    public fun isSkippable(): Boolean = isStreaming

    /**
     * Keeps the id, requests and private flag, so the copy shares its id but is unequal to the
     * source when title or formats differ.
     */
    public fun copy(title: String, formats: VideoFormatSet): DetectedVideoItem = DetectedVideoItem(
        id, downloadUrls, title, ext, thumbnail, duration, originalUrl, formats, regularDownload
    )

    // A ".txt" original URL only counts when there is at least one format
    public val isStreaming: Boolean
        get() = originalUrl.endsWith(".m3u8") ||
                originalUrl.endsWith(".mpd") ||
                formats.items.any {
                    // Each format's URL is checked through its string form.
                    it.url.toString().endsWith(".m3u8") || it.url.toString()
                        .endsWith(".mpd") || originalUrl.endsWith(".txt")
                }

    /**
     * Needs isStreaming as well. For example, two formats whose URLs end in ".mp4" under a plain
     * page URL give false.
     */
    public val hasMultipleFormats: Boolean
        get() = isStreaming && formats.items.size > 1

    public val isRegularDownload: Boolean
        get() = regularDownload

    /**
     * This is the only path that changes the flag after construction, and it can only clear it.
     */
    public fun disableRegularDownload() {
        regularDownload = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as DetectedVideoItem

        if (id != other.id) return false
        if (downloadUrls != other.downloadUrls) return false
        if (title != other.title) return false
        if (ext != other.ext) return false
        if (thumbnail != other.thumbnail) return false
        if (duration != other.duration) return false
        if (originalUrl != other.originalUrl) return false
        if (formats != other.formats) return false
        if (regularDownload != other.regularDownload) return false

        return true
    }

    /**
     * Folds the same nine values as equals, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + downloadUrls.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + originalUrl.hashCode()
        result = 31 * result + formats.items.hashCode()
        result = 31 * result + regularDownload.hashCode()
        return result
    }

    override fun toString(): String {
        // The private flag is printed under the name isRegularDownload.
        return "VideoInfo(id=$id, " +
                "downloadUrls=$downloadUrls, " +
                "title=$title, " +
                "ext=$ext, " +
                "thumbnail=$thumbnail, " +
                "duration=$duration, " +
                "originalUrl=$originalUrl, " +
                "formats=$formats, " +
                "isRegularDownload=$regularDownload)"
    }
}
