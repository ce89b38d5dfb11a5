/*
 * Tracks the videos youtube-dl finds on a browser tab's pages. selectVideo marks the tab loading,
 * records the page key, runs extract on the parser's io scheduler and hands each result to
 * DetectedInfoConsumer. addDetectedItem adds an item to galvaVio, mirrors it into detectedList and
 * emits InfoState. clearGalvaVio empties the holders and runs ClearDetectedCoroutine on the main
 * thread, and showGalvaVio sends showEvent or emptyEvent from the current set.
 */
package com.tallelio.videodownloader.ui.browser.galvaVio

import androidx.databinding.g_2
import androidx.databinding.h_2
import androidx.databinding.i_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.browser.detected.ClearDetectedCoroutine
import app.browser.detected.DetectedInfoConsumer
import app.browser.detected.GalvaVioStateUpdater
import app.browser.detected.RemoveDetectedItemTask
import app.common.SettingsStore
import app.network.OkHttpProxyClient
import app.parser.ResponseParser
import app.prefs.PreferenceHelper
import app.tab.DetectedTabState
import app.tab.EmptyTabState
import app.tab.LoadingTabState
import app.tab.TabState
import base.BaseViewModel
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import entity.DetectedVideoItem
import entity.VideoFormat
import entity.VideoFormatSet
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import tab.DetectionState
import tab.IdleState
import tab.InfoState
import util.LiveEvent

/**
 * The videos detected on the current page of a browser tab, with the title and format the user
 * chose for each (keyed by the video's id).
 */
class GalvaVioTabViewModel(
    private val preferenceHelper: PreferenceHelper,
    @JvmField val schedulers: ResponseParser,
    @JvmField val proxyClient: OkHttpProxyClient,
    private val settingsStore: SettingsStore,
) : BaseViewModel() {
    /**
     * Replaced with a new set on each change and never changed in place, so any earlier copy
     * handed out stays as it was.
     */
    @JvmField val galvaVio = h_2<Set<DetectedVideoItem>>(emptySet())
    @JvmField val titles = h_2<Map<String, String>>(emptyMap())
    @JvmField val selectedFormats = h_2<Map<String, String>>(emptyMap())
    @JvmField val selectedUrl = h_2<Any?>()
    @JvmField val selectedFormatLabel = h_2<String?>()
    /**
     * Starts Empty; selectVideo sets Loading, an added item sets Detected, and a failed lookup
     * sets Empty or Detected depending on what was already found.
     */
    @JvmField val tabState = h_2<TabState>(EmptyTabState())
    @JvmField val state = h_2<DetectionState>(IdleState())
    @JvmField val iconRes = i_2(0)
    @JvmField val requestSet = h_2<Set<String>>(emptySet())
    @JvmField val urlSet = h_2<Set<String>>(emptySet())
    @JvmField val hasRequests = g_2(false)
    @JvmField val hasUrls = g_2(false)

    // The same observables under the other names the web tab and page code read them by
    @JvmField val titleMap = titles
    @JvmField val fileNames = titles
    @JvmField val videoTitles = titles
    @JvmField val typeMap = selectedFormats
    @JvmField val label = selectedUrl
    /**
     * Holds page keys in the order first seen; a repeated key is stored once.
     */
    @JvmField val seenUrls: MutableSet<String> = LinkedHashSet()
    @JvmField val clearSignal = Signal()
    @JvmField var webTab: WebTabViewModel? = null
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val showEvent = LiveEvent<Void?>()
    val emptyEvent = LiveEvent<Void?>()
    /**
     * Posted rather than set, so it can be updated from worker threads; observers get the value
     * later on the main thread.
     */
    val detectedList = MutableLiveData<List<DetectedVideoItem>>()
    private val userAgents = HashMap<String, String>()

    init {
        requestSet.addOnPropertyChangedCallback(GalvaVioStateUpdater(this, 0))
        urlSet.addOnPropertyChangedCallback(GalvaVioStateUpdater(this, 1))
        state.addOnPropertyChangedCallback(GalvaVioStateUpdater(this, 2))
    }

    fun clearGalvaVio() {
        galvaVio.set(emptySet())
        titles.set(emptyMap())
        selectedFormats.set(emptyMap())
        detectedList.postValue(emptyList())
        tabState.set(EmptyTabState())
        viewModelScope.launch(Dispatchers.Main, block = ClearDetectedCoroutine(this@GalvaVioTabViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the sheet when something was detected, else tells the user there is nothing. */
    fun showGalvaVio() {
        if (galvaVio.get().isNullOrEmpty()) emptyEvent.send(null) else showEvent.send(null)
    }

    /**
     * The lock makes copy, add and set one step: if B and C are added at once to {A}, both would
     * otherwise copy {A}, and the last set would leave {A, C}. An item equal to one already
     * present is not added twice, but it still emits InfoState.
     */
    @Synchronized
    fun addDetectedItem(item: DetectedVideoItem) {
        val set = LinkedHashSet(galvaVio.get() ?: emptySet())
        set.add(item)
        galvaVio.set(set)
        detectedList.postValue(set.toList())
        tabState.set(DetectedTabState())
        emit(InfoState(item))
    }

    fun emit(state: DetectionState) {
        this.state.set(state)
    }

    fun updateUserAgent(url: String, userAgent: String) {
        // A later call for the same url overwrites the stored agent.
        synchronized(userAgents) { userAgents[url] = userAgent }
        webTab?.userAgent?.set(userAgent)
    }

    fun submitUrl(url: String, userAgent: String) = selectVideo(url, userAgent)

    /** Asks youtube-dl for the videos of the page [url]; the result is added to the set. */
    fun selectVideo(url: String, userAgent: String) {
        tabState.set(LoadingTabState())
        // The key drops the query and surrounding spaces: "a.com/watch?v=1" becomes "a.com/watch",
        // so pages that differ only in their query share one key.
        val key = url.substringBefore('?').trim()
        seenUrls.add(key)
        urlSet.set((urlSet.get() ?: emptySet()) + key)
        // The Request passed to doFinally is built right away, so a url OkHttp cannot parse throws
        // here on the caller's thread. By then the loading state and the key are already recorded.
        Single.fromCallable { extract(url, userAgent) }
            .subscribeOn(schedulers.io)
            .doFinally(RemoveDetectedItemTask(0, Request.Builder().url(url).build(), this))
            .subscribe(DetectedInfoConsumer(url, this)) {
                // On failure, items found earlier stay, so the tab shows Detected if any exist.
                tabState.set(if (galvaVio.get().isNullOrEmpty()) EmptyTabState() else DetectedTabState())
                emit(IdleState())
            }
    }

    /**
     * Blocks until youtube-dl returns, so it has to run off the main thread, as selectVideo
     * arranges.
     */
    private fun extract(url: String, userAgent: String): DetectedVideoItem {
        val request = YoutubeDLRequest(url).addOption("--dump-json").addOption("--user-agent", userAgent)
        val json = JSONObject(YoutubeDL.getInstance().execute(request, null, null).out)
        val formats = ArrayList<VideoFormat>()
        json.optJSONArray("formats")?.let { array ->
            for (i in 0 until array.length()) {
                val f = array.getJSONObject(i)
                // A missing, zero or negative filesize is stored as null.
                val size = f.optLong("filesize", 0L).takeIf { it > 0 }
                formats.add(VideoFormat(f.optString("format_id"), f.optString("format"), f.optString("url"), size))
            }
        }
        // Media url: the top-level "url", else the last format's url, else the page url itself.
        val media = json.optString("url").ifEmpty { formats.lastOrNull()?.url ?: url }
        // ext falls back to mp4 and duration to 0 when the JSON lacks them; the item carries a
        // single download request with the user agent as a header.
        return DetectedVideoItem(
            downloadUrls = listOf(Request.Builder().url(media).header("User-Agent", userAgent).build()),
            title = json.optString("title"),
            ext = json.optString("ext", "mp4"),
            thumbnail = json.optString("thumbnail"),
            duration = json.optLong("duration", 0L),
            originalUrl = url,
            formats = VideoFormatSet(formats),
        )
    }
}

/** Signal sent when the detected list was cleared (j posts it). */
class Signal : MutableLiveData<Unit?>() {
    /**
     * Uses postValue, so j can be called from any thread; the value reaches observers on the main
     * thread.
     */
    fun j(value: Unit?) = postValue(value)
}
