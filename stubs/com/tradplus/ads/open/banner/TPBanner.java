// Stand-in for the TradPlus banner view (an ad service, not rebuilt here). It loads no ad and
// makes no network call, so it is never ready and shows nothing.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class TPBanner extends FrameLayout {
    private BannerAdListener adListener;

    public TPBanner(Context context) {
        super(context);
    }

    public boolean isReady() {
        return false;
    }

    public void closeAutoShow() {
    }

    public void setAdListener(BannerAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(String adUnitId) {
    }

    public void showAd() {
    }
}
