package app.history

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity

/** Shows the bookmark state of the current history item on the tab's star. */
fun showBookmarkState(activity: WebTabActivity) {
    activity.webTabViewModel.isFavorite.set(activity.historyItem?.isBookmark == true)
}
