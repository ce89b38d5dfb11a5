package app.browser.webtab

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity

/**
 * Updates the selected tab's title and favicon and persists the change.
 */
suspend fun WebTabActivity.updateTabInfo(
    title: String,
    faviconPng: ByteArray,
) {
    // With no selected tab, nothing is changed or saved.
    getTabModelViewModel().getSelectedTab()?.let { tab ->
        tab.title = title
        getTabModelViewModel().saveTab(tab.id, title, faviconPng, tab.isPrivate)
    }
}
