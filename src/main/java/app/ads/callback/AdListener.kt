package app.ads.callback

import ads.banner.AdController

/** Told by an [AdController] when its ad has loaded. */
abstract class AdListener {
    open fun onAdLoaded(ad: AdController) {}
}
