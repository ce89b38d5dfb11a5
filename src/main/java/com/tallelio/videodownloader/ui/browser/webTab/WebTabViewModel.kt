/*
 * Keeps the observable state of one browser tab and turns typed input and page events into url
 * updates. submitInput clears the loading state, has UrlHelper build a WebTab from the text,
 * stores its url and sends the tab through openUrlEvent. Page starts store http urls, and
 * isBlockedUrl checks a url's host against the HostBlocker list.
 */
package com.tallelio.videodownloader.ui.browser.webTab

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.g_2
import androidx.databinding.h_2
import androidx.databinding.i_2
import base.BaseViewModel
import blocker.HostBlocker
import app.browser.webtab.WebTab
import model.BlockedHost
import repository.BrowserRepository
import util.LiveEvent
import web.UrlHelper

class WebTabViewModel(
    browserRepository: BrowserRepository,
    private val hostBlocker: HostBlocker
) : BaseViewModel() {
    @JvmField val isLoading = g_2(false)
    val dismissEvent = LiveEvent<Boolean>()
    val isWebVisible = ObservableBoolean(false)
    @JvmField val isHomeVisible = g_2(true)
    @JvmField val progress = i_2(0)
    @JvmField val inputText = h_2("")
    @JvmField val pageTitle = h_2("")
    val openUrlEvent = LiveEvent<WebTab>()

    // The same observables under the names the web tab's Java and Kotlin lines read
    @JvmField val title = pageTitle
    @JvmField val userAgent = h_2<String>()
    @JvmField val isFavorite = g_2(false)
    val loading: g_2
        get() = isLoading

    fun isAdUrl(url: String): Boolean = isBlockedUrl(url)

    fun onUrlChanged(url: String) = onPageStarted(url)

    companion object {
        /** Sets the current url unless a page is loading (WebTabWebViewClient calls it). */
        @JvmStatic
        fun updateCurrentUrl(model: WebTabViewModel, url: String?) = model.updateCurrentUrl(url)
    }
    @JvmField val currentUrl = h_2<String>("")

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
            val hostChar = BlockedHost().apply {
                this.host = host
            }
            return hostBlocker.blockedHosts.contains(hostChar)
        }
        return false
    }

    fun submitInput(input: String) {
        if (input.isNotEmpty()) {
            // Loading must be cleared first, because updateCurrentUrl ignores the url while
            // isLoading is true, so a typed address would otherwise not be stored during a page
            // load.
            resetLoadState()
            updateCurrentUrl(UrlHelper.createTab(input))
        }
    }

    fun onPageStarted(url: String) {
        if (url.startsWith("http")) {
            updateCurrentUrl(url)
            isHomeVisible.set(true)
            // Set again without the loading check, so on page start currentUrl takes the url even
            // while isLoading is true.
            currentUrl.set(url)
        }
    }

    private fun updateCurrentUrl(webTab: WebTab) {
        updateCurrentUrl(webTab.url)
        openUrlEvent.send(webTab)
    }

    private fun updateCurrentUrl(url: String?) {
        if (!url.isNullOrEmpty() && isLoading.get() == false) {
            this.currentUrl.set(url)
        }
    }

}
