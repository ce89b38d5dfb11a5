// Stand-in for the TradPlus banner listener (an ad service, not rebuilt here).
package com.tradplus.ads.open.banner;

public interface BannerAdListener {
    void onAdLoaded();
}
