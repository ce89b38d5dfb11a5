/*
 * Forwards the result of a splash ad load to the ad's listener, reaching it through the holder's
 * splashAd. Success becomes onInterstitialLoaded, and failure becomes onInterstitialFailed with
 * the error converted to a TradPlus code.
 */
package app.splash;

import com.tradplus.ads.network.CPErrorUtil;
import com.tradplus.crosspro.manager.resource.CPLoader;
import com.tradplus.crosspro.network.base.CPError;

public final class SplashLoadListener implements CPLoader.CPLoaderListener {
    public final SplashConfigListener splashHolder;

    public SplashLoadListener(SplashConfigListener splashHolder) {
        this.splashHolder = splashHolder;
    }

    @Override // com.tradplus.crosspro.manager.resource.CPLoader.CPLoaderListener
    public void onSuccess() {
        // The listener is read again on each callback, so a listener cleared after the load
        // started is skipped.
        if (this.splashHolder.splashAd.cpSplashAdListener != null) {
            this.splashHolder.splashAd.cpSplashAdListener.onInterstitialLoaded();
        }
    }

    @Override // com.tradplus.crosspro.manager.resource.CPLoader.CPLoaderListener
    public void onFailed(CPError cPError) {
        if (this.splashHolder.splashAd.cpSplashAdListener != null) {
            this.splashHolder.splashAd.cpSplashAdListener.onInterstitialFailed(CPErrorUtil.getTradPlusErrorCode(cPError));
        }
    }
}
