package app.browser.webtab

import android.content.Context
import android.webkit.JavascriptInterface
import app.dialogs.LinkDialog
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity

class ImageDownloadBridge(val context: Context) {

    @JavascriptInterface
    fun downloadImageUpdate(imageUrl: String) {

        // The page's script calls in on the JavaBridge thread; the dialog is built and shown on the main thread.
        if (imageUrl.isNotEmpty()) (context as WebTabActivity).runOnUiThread {
            // The context must be both IDownloadImage and WebTabActivity, or this cast throws
            // ClassCastException.
            val activity = context as IDownloadImage as WebTabActivity
            // Action codes 0 to 3 pick download, new tab, copy and save. The first uses the
            // swapped-argument constructor but builds the same object.
            val dialog = LinkDialog(
                activity,
                imageUrl,
                true,
                true,
                WebTabMenuAction(imageUrl, activity, 0),
                WebTabMenuAction(activity, imageUrl, 1),
                WebTabMenuAction(activity, imageUrl, 2),
                WebTabMenuAction(activity, imageUrl, 3))

            dialog.show()

        }
    }
}
