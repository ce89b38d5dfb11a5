package ads.banner

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.callback.AdListener

/**
 * One ad placement. The screens set [listener] (told when the ad has loaded) and call [load]; the
 * calls a kind of ad does not have do nothing.
 */
abstract class AdController {
    var listener: AdListener? = null

    var bannerLoader: AdListener?
        get() = listener
        set(value) {
            listener = value
        }

    open fun load() {}

    open fun show() {}

    open fun show(layout: FrameLayout) {}

    fun showBanner(layout: FrameLayout) = show(layout)

    open fun attach(container: ViewGroup) {}

    open fun attachTo(container: ViewGroup) = attach(container)

    open fun pause() {}

    open fun resume() {}

    open fun destroy() {}

    open fun release() = destroy()
}
