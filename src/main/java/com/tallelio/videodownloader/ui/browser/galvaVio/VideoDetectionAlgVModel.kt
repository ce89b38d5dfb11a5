package com.tallelio.videodownloader.ui.browser.galvaVio

import androidx.databinding.h_2
import androidx.databinding.i_2
import app.browser.detected.BindingStateUpdater
import app.browser.detected.DetectedInfoConsumer
import app.handlers.UrlResultHandler
import app.network.MediaTypeDetector
import app.network.OkHttpProxyClient
import app.parser.ResponseParser
import app.tasks.MediaCheckTask
import base.BaseViewModel
import entity.DetectedVideoItem
import entity.VideoFormat
import entity.VideoFormatSet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Request
import tab.DetectionState
import tab.IdleState
import tab.InfoState

/**
 * Detection from the requests a page makes: streams (m3u8/mpd) are offered as they are, other
 * requests are checked for a video answer.
 */
class VideoDetectionAlgVModel(
    @JvmField val schedulers: ResponseParser,
    @JvmField val proxyClient: OkHttpProxyClient,
) : BaseViewModel() {
    @JvmField val state = h_2<DetectionState>(IdleState())
    @JvmField val iconRes = i_2(0)
    @JvmField var lastMediaUrl: String = ""

    /** The web tab's list of detected videos (sheet, counter, icon); each video found here joins it once. */
    @JvmField var galvaVio: GalvaVioTabViewModel? = null

    init {
        state.addOnPropertyChangedCallback(BindingStateUpdater(this, 0))
    }

    fun setInfo(item: DetectedVideoItem) {
        lastMediaUrl = item.primaryUrl
        state.set(InfoState(item))
        galvaVio?.takeIf { tab -> tab.galvaVio.get().orEmpty().none { it.primaryUrl == item.primaryUrl } }?.addDetectedItem(item)
    }

    /** A stream request seen on the page becomes a detected video titled [title]. */
    fun detectVideo(title: String?, request: Request, autoDetect: Boolean) {
        val url = request.url.toString()
        val item = DetectedVideoItem(
            downloadUrls = listOf(request),
            title = title.orEmpty(),
            ext = "mp4",
            originalUrl = url,
            formats = VideoFormatSet(listOf(VideoFormat("0", "Stream", url))),
        )
        DetectedInfoConsumer(this, request.header("Referer")).accept(item)
    }

    fun detectStream(title: String?, request: Request, autoDetect: Boolean) = detectVideo(title, request, autoDetect)

    /** Checks a request that is no stream; null when it is not worth a check. */
    fun observeRequest(request: Request?): Disposable? {
        if (request == null) return null
        val url = request.url.toString()
        val headers = request.headers.toMap()
        return Observable.fromCallable {
            if (MediaTypeDetector.detect(url, request.headers, proxyClient) == app.galvavio.MediaType.MP4) {
                MediaCheckTask(this, url, headers, 9).call()
            } else {
                Unit
            }
        }.subscribeOn(schedulers.io)
            .onErrorComplete()
            .doFinally(UrlResultHandler(url.substringBefore('?').trim(), 1))
            .subscribe()
    }
}
