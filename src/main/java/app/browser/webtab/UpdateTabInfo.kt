package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity

/**
 * Updates the selected tab's url and favicon and persists the change.
 */
suspend fun WebTabActivity.updateTabInfo(
    url: String,
    faviconPng: ByteArray,
) {
    // With no selected tab, nothing is changed or saved.
    getTabModelViewModel().getSelectedTab()?.let { tab ->
        tab.url = url
        getTabModelViewModel().saveTab(tab.id, url, faviconPng, tab.selected)
    }
}
