/*
 * Turns a detected video into JSON object text and back, so it fits one text column, and null maps
 * to null both ways. The request list is stored as url strings only. fromText rebuilds plain GET
 * requests from them, so headers and methods are not kept.
 */
package app.download

import entity.DetectedVideoItem
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/** Column videoItem of table ProgressInfo: the detected video a progress row shows, as JSON text. */
object VideoItemConverter {
    @JvmStatic
    fun toText(video: DetectedVideoItem?): String? = video?.let {
        JSONObject().put("id", it.id).put("urls", JSONArray(it.downloadUrls.map { request -> request.url.toString() }))
            .put("title", it.title).put("ext", it.ext).put("thumbnail", it.thumbnail).put("duration", it.duration)
            .put("originalUrl", it.originalUrl).put("isRegular", it.isRegularDownload).toString()
    }

    @JvmStatic
    fun fromText(text: String?): DetectedVideoItem? = text?.let {
        // fromText has no fallback. Malformed text, or any missing key, throws JSONException from
        // the org.json getters.
        val json = JSONObject(it)
        val urls = json.getJSONArray("urls")
        DetectedVideoItem(
            json.getString("id"), (0 until urls.length()).map { i -> Request.Builder().url(urls.getString(i)).build() },
            json.getString("title"), json.getString("ext"), json.getString("thumbnail"), json.getLong("duration"),
            json.getString("originalUrl"), regularDownload = json.getBoolean("isRegular")
        )
    }
}
