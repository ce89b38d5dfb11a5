package ads.banner

import com.tradplus.ads.open.banner.BannerAdListener

/** Hands the banner SDK's "loaded" report on to the controller's listener. */
class BannerListener(val controller: AdController) : BannerAdListener {
    override fun onAdLoaded() {
        controller.listener?.onAdLoaded(controller)
    }
}
