/*
 * Serves as the WebChromeClient for two kinds of host, picked by mode: 0 means a WebTabActivity
 * and any other value means a BrowserFragment. Each callback casts host to the matching type, so a
 * host that does not fit its mode throws ClassCastException. Page progress is copied into the
 * host's view model as a progress value and a loading flag. Entering and leaving fullscreen video
 * rearranges the activity's layout and window, and only in activity mode. A new-window request
 * reads the focused link and hands an accepted URL to the host's view model.
 */
package app.browser.webtab

import P.K0_2
import P.L0_2
import P.N0_2
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.galvavio.BrowserFragment
import app.log.AppLog
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import h.u_2

/**
 * Mode value that selects the WebTabActivity host; every other mode value is treated as a
 * BrowserFragment host.
 */
private const val CHROME_WEB = 0

/**
 * host is typed Any and is cast again in each callback, so mode alone decides which type it must
 * be.
 */
class BrowserChromeClient(private val host: Any, private val mode: Int) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        if (mode == CHROME_WEB) {
            val activity = host as WebTabActivity
            super.onProgressChanged(view, newProgress)
            activity.webTabViewModel().progress.value = newProgress
            // Loading is true for every value below 100 and false only at exactly 100; for
            // example, 99 leaves loading true.
            if (newProgress == 100) {
                activity.webTabViewModel().loading.value = false
            } else {
                activity.webTabViewModel().loading.value = true
            }
        } else {
            // Reached for any mode other than 0; the steps are the same as above, but they go to
            // the fragment's view model.
            val fragment = host as BrowserFragment
            super.onProgressChanged(view, newProgress)
            fragment.browserViewModel().progress.value = newProgress
            if (newProgress == 100) {
                fragment.browserViewModel().loading.value = false
            } else {
                fragment.browserViewModel().loading.value = true
            }
        }
    }

    /**
     * 显示自定义视图，进入全屏
     */
    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?,
    ) {
        // Only activity mode changes the layout; fragment mode gets the base class behaviour and
        // nothing more.
        if (mode == CHROME_WEB) {
            val activity = host as WebTabActivity
            super.onShowCustomView(view, callback)
            // FULL_USER allows rotation to any orientation the sensor reports, within the user's
            // rotation lock, while the video is fullscreen.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

            // 隐藏原内容
            activity.binding.let {
                it.contentView.visibility = View.GONE
            }
            // 保持屏幕常亮
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // 添加自定义视图到全屏容器
            activity.binding.customView.addView(view)

            // appUtil 必须已初始化
            activity.appUtil

            val window = activity.window
            // The same wrapped customView is passed to whichever compat object is built below.
            val wrap = u_2(activity.binding.customView)
            // Passing false lets the window draw behind the system bars; onHideCustomView passes
            // true to undo it.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // The class is chosen by SDK level: R and above builds N0_2 from the window's
            // insetsController and assigns the window to e, O up to R builds L0_2, and anything
            // older builds K0_2.
            val insetsCompat =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    N0_2(window.insetsController, wrap).apply {
                        e = window
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        L0_2(window, wrap)
                    } else {
                        K0_2(window, wrap)
                    }
                }

            // C gets the systemBars type mask and then K is called; onHideCustomView calls only L,
            // with the same mask.
            insetsCompat.apply {
                C(WindowInsetsCompat.Type.systemBars())
                K()
            }

            // 展示全屏容器
            activity.binding.customView.visibility = View.VISIBLE
            // Controls stay hidden until onHideCustomView makes them visible again.
            activity.binding.controlsView.visibility = View.GONE
        } else {
            super.onShowCustomView(view, callback)
        }
    }

    /**
     * Left empty, so received icons are dropped and the base class is not called.
     */
    override fun onReceivedIcon(
        view: WebView?,
        icon: Bitmap?,
    ) {
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Stays empty when the focused node gives no "url", and the isNotEmpty check then refuses
        // the request.
        var newUrl = ""
        var isAdUrl = false

        if (mode == CHROME_WEB) {
            // Without a handler no Message can be obtained to receive the href, so the request is
            // refused at once.
            if (view != null && view.handler != null) {
                // requestFocusNodeHref puts the focused link's data into this Message's bundle,
                // and the "url" key is read from it below.
                val href = view.handler.obtainMessage()
                view.requestFocusNodeHref(href)
                val data = href.data
                newUrl = data.getString("url") ?: ""

                val activity = host as WebTabActivity
                // The view model decides whether the link counts as an ad; an ad URL is never
                // submitted.
                isAdUrl = activity.webTabViewModel().isAdUrl(newUrl)
                AppLog.log("ON_CREATE_WINDOW::************* $newUrl ${view.url} isAd:: $isAdUrl  $isUserGesture")

                // A non-empty link starting with "http" (which includes https), that is not an ad
                // and that comes from a user gesture, opens in this tab. The new window itself is
                // refused (false), so the transport is never sent.
                if (newUrl.isNotEmpty() && newUrl.startsWith("http") && !isAdUrl) {
                    // A popup opened by script without a user gesture fails here and falls through
                    // to return false.
                    if (isUserGesture) {
                        (resultMsg!!.obj as WebView.WebViewTransport).webView = WebView(view.context)
                        // For example, a tap on a link with target _blank that begins with https
                        // is loaded by passing it to submitInput, while a javascript: link fails
                        // the "http" prefix check.
                        activity.webTabViewModel()
                            .submitInput(newUrl)
                        return false
                    }
                }
                return false
            } else {
                return false
            }
        } else {
            // Fragment mode uses the same href lookup, checks and return values, but with the
            // fragment's view model.
            if (view != null && view.handler != null) {
                val href = view.handler.obtainMessage()
                view.requestFocusNodeHref(href)
                val data = href.data
                newUrl = data.getString("url") ?: ""

                val activity = host as BrowserFragment
                isAdUrl = activity.browserViewModel().isAdUrl(newUrl)
                AppLog.log("ON_CREATE_WINDOW::************* $newUrl ${view.url} isAd:: $isAdUrl  $isUserGesture")

                if (newUrl.isNotEmpty() && newUrl.startsWith("http") && !isAdUrl) {
                    if (isUserGesture) {
                        (resultMsg!!.obj as WebView.WebViewTransport).webView = WebView(view.context)
                        activity.browserViewModel().submitInput(newUrl)
                        return false
                    }
                }
                return false
            } else {
                return false
            }
        }
    }

    /**
     * 隐藏自定义视图，退出全屏
     */
    override fun onHideCustomView() {
        // Only activity mode undoes the fullscreen steps of onShowCustomView; fragment mode only
        // calls super.
        if (mode == CHROME_WEB) {
            val activity = host as WebTabActivity
            super.onHideCustomView()
            // 移除自定义视图
            activity.binding.let {
                // The video view added in onShowCustomView is removed, so the next fullscreen
                // session starts with an empty container.
                it.customView.removeAllViews()
                it.contentView.visibility = View.VISIBLE
                it.customView.visibility = View.GONE
                // 取消屏幕常亮
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // 隐藏全屏容器，展开控制区域
                it.controlsView.visibility = View.VISIBLE
            }
            // 恢复默认屏幕方向
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            // 读取设置值（当前未使用）
            activity.settingsViewModel.wifiOnly.get()

            // appUtil 必须已初始化
            activity.appUtil

            val window = activity.window
            val wrap = u_2(activity.binding.customView)
            // Passing true puts back the window fitting to system bars that onShowCustomView
            // turned off.
            WindowCompat.setDecorFitsSystemWindows(window, true)

            // This uses the same SDK-based choice of class and window assignment as in
            // onShowCustomView.
            val insetsCompat =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    N0_2(window.insetsController, wrap).apply {
                        e = window
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        L0_2(window, wrap)
                    } else {
                        K0_2(window, wrap)
                    }
                }

            insetsCompat.apply {
                L(WindowInsetsCompat.Type.systemBars())
            }
        } else {
            // Fragment mode shows no custom view, so there is nothing to restore.
            super.onHideCustomView()
        }
    }
}
