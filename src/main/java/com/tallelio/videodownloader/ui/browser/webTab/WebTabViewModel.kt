package com.tallelio.videodownloader.ui.browser.webTab

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseViewModel
import app.browser.webtab.WebTab
import app.parser.ResponseParser
import app.webtab.WebTabRepository
import model.AdHost
import util.LiveEvent
import web.UrlHelper

class WebTabViewModel(
    schedulers: ResponseParser,
    private val hostBlocker: WebTabRepository
) : BaseViewModel() {
    @JvmField val isLoading = ObservableBoolean(false)
    val dismissEvent = LiveEvent<Boolean>()
    @JvmField val isWebVisible = ObservableBoolean(false)
    @JvmField val isHomeVisible = ObservableBoolean(true)
    @JvmField val progress = ObservableInt(0)
    @JvmField val inputText = ObservableField("")
    @JvmField val pageTitle = ObservableField("")
    @JvmField val userAgent = ObservableField<String>()
    @JvmField val isFavorite = ObservableBoolean(false)
    val openUrlEvent = LiveEvent<WebTab>()
    @JvmField val currentUrl = ObservableField<String>("")

    fun resetLoadState() {
        isLoading.set(false)
        dismissEvent.send(false)
    }

    fun isBlockedUrl(url: String): Boolean {
        // Host without the "www." and "m." parts, "null" when it can't be read
        val host = try {
            Uri.parse(url).host
        } catch (e: Throwable) {
            null
        }
            .toString()
            .removePrefix("www.")
            .removePrefix("m.")
            .trim()

        if (host.isNotEmpty()) {
            val hostChar = AdHost(host)
            // The lookup key is a new BlockedHost that carries only the stripped host.
            return hostBlocker.blockedHosts.contains(hostChar)
        }
        return false
    }

    fun submitInput(input: String) {
        if (input.isNotEmpty()) {
            // Clears isLoading first, so updateCurrentUrl always accepts typed input.
            resetLoadState()
            updateCurrentUrl(UrlHelper.createTab(input))
        }
    }

    fun onPageStarted(url: String) {
        if (url.startsWith("http")) {
            updateCurrentUrl(url)
            isHomeVisible.set(true)
            // Sets currentUrl again with no isLoading check, so a page start updates it even while
            // loading.
            currentUrl.set(url)
        }
    }

    private fun updateCurrentUrl(webTab: WebTab) {
        updateCurrentUrl(webTab.url)
        openUrlEvent.send(webTab)
    }

    fun updateCurrentUrl(url: String?) {
        // Skips null or empty URLs, and any URL that arrives while a load is in progress.
        if (!url.isNullOrEmpty() && isLoading.get() == false) {
            this.currentUrl.set(url)
        }
    }

}
