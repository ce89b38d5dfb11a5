/*
 * Wraps a lazily created TPBanner behind the AdController load and show calls. load requests an ad
 * for UNIT_ID unless one is already ready, with a BannerListener attached. show places the banner
 * in the given FrameLayout only once it is ready.
 */
package ads.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tradplus.ads.open.banner.TPBanner

class TradPlusBannerAd(activity: Activity,
                       val UNIT_ID: String) : AdController() {

    /**
     * The lazy delegate holds the activity and builds the TPBanner on the first load or show.
     */
    val lazyBanner = lazy { TPBanner(activity) }
    val banner: TPBanner
        get() = lazyBanner.value

    override fun load() {
        if (banner.isReady) {
            return
        }
        banner.closeAutoShow()
        banner.setAdListener(BannerListener(this))
        banner.loadAd(UNIT_ID)
    }


    override fun show(layout: FrameLayout) {
        if (banner.isReady) {

            layout.removeAllViews()

            // Detach the banner from any previous container before re-adding it
            if (banner.parent != null) {
                (banner.parent as ViewGroup).removeView(banner)
            }

            layout.addView(banner)
            banner.showAd()
        }
    }


}
