// Stand-in for the TradPlus ad SDK's start-up (an ad service, not rebuilt here; the SDK is not
// served by a public registry). It makes no network call; starting it reports success on the
// next turn of the main loop, so that the app's own start-up flow runs.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TradPlusSdk {
    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static TradPlusInitListener initListener;

    private TradPlusSdk() {
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initListener != null) {
                initListener.onInitSuccess();
            }
        });
    }
}
