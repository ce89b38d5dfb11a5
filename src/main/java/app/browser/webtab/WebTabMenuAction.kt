/*
 * A function object handed to a link dialog. Each instance binds an activity, a URL and an action
 * code, and invoke ignores its String argument. Codes 0 and 4 load the URL in the current tab's
 * WebView, 1 and 5 open it in a new tab, and 2 and 6 copy it to the clipboard with a toast. Code
 * 3, and any code not listed, saves it with saveImage after checking storage permissions.
 */
package app.browser.webtab

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebTabMenuAction(private val activity: WebTabActivity, private val url:String, private val action:Int): (String) -> Unit {

    /**
     * Takes the same arguments with url first and builds an identical instance.
     */
    constructor(url: String, activity: WebTabActivity, action: Int) : this(activity, url, action)

    override fun invoke(p1: String) {

        when (action) {
            0,4 -> {
                // Only URLs starting with "http", which includes https, are loaded. If the tab has
                // no WebView, nothing happens.
                if(url.startsWith("http")){
                    activity.webTab.webview?.apply {
                        stopLoading()
                        loadUrl(this@WebTabMenuAction.url)
                    }

                }
            }
            1,5 -> {
                activity.openInNewTab(activity, url)
            }
            2,6 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("copied_text", url)
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(activity,activity.getString(R.string.link_copied),Toast.LENGTH_SHORT).show()
            }
            3 -> {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // When either permission is missing, this invocation only asks for permissions
                    // and ends. Nothing here saves the image after the permissions are granted.
                    if (!activity.hasReadPermission() || !activity.hasWritePermission()) {
                        activity.requestStoragePermissions()
                        return@launch
                    }
                    // saveImage does blocking network and disk work, hence the IO dispatcher. Its
                    // File? result is dropped, so a failed save gives no feedback here.
                    withContext(Dispatchers.IO) {
                        saveImage(activity, activity, url)
                    }
                }
            }
            else -> {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    if(!activity.hasReadPermission() || !activity.hasWritePermission()){
                        activity.requestStoragePermissions()
                        return@launch
                    }
                    val dlUrl=url
                    withContext(Dispatchers.IO) {
                        saveImage(activity,activity, dlUrl)
                    }
                }
            }

        }

    }
}
