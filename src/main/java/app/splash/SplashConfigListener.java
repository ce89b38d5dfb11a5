/*
 * Handles the outcome of fetching a campaign config for a splash ad. On success it records the ad
 * id from the stored config, registers the ad source id and reports a network load start. It then
 * starts loading the campaign with a SplashLoadListener that holds this object, so load results
 * reach the same ad's listener. On error it sends start events and a load-end event carrying the
 * error details, then reports the failure, but only if the ad has a listener.
 */
package app.splash;

import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.base.event.TPPushCenter;
import com.tradplus.ads.network.CPErrorUtil;
import com.tradplus.ads.pushcenter.event.EventSendMessageUtil;
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest;
import com.tradplus.ads.pushcenter.event.utils.EventPushMessageUtils;
import com.tradplus.ads.pushcenter.utils.RequestUtils;
import com.tradplus.crosspro.manager.CPAdConfigController;
import com.tradplus.crosspro.manager.CPAdManager;
import com.tradplus.crosspro.network.splash.CPSplashAd;

public final class SplashConfigListener implements CPAdConfigController.OnConfigListener {
    public final CPSplashAd splashAd;

    public SplashConfigListener(CPSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override // com.tradplus.crosspro.manager.CPAdConfigController.OnConfigListener
    public void onSuccess(String crossId) {
        // mAdId is set here from the config stored for the campaign, so it is filled in before the
        // load below begins.
        this.splashAd.mAdId = CPAdManager.getInstance(this.splashAd.getContext()).getCpAdConfig(this.splashAd.campaignId).getAd_id();
        TPDataManager.getInstance().putIds(this.splashAd.adSourceId);
        EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(this.splashAd.getContext(), this.splashAd.campaignId, this.splashAd.adSourceId);
        // Passing this lets the load callback reach splashAd through the holder.
        CPAdManager.getInstance(this.splashAd.getContext()).load(this.splashAd.campaignId, new SplashLoadListener(this), this.splashAd.adSourceId);
    }

    @Override // com.tradplus.crosspro.manager.CPAdConfigController.OnConfigListener
    public void onError(int code, String reason) {
        // With no listener, the error is dropped and none of the events below are sent.
        if (this.splashAd.cpSplashAdListener != null) {
            EventSendMessageUtil.getInstance().sendOpenAPIStart(this.splashAd.getContext(), "", this.splashAd.adSourceId, "");
            EventSendMessageUtil.getInstance().sendLoadAdNetworkStart(this.splashAd.getContext(), this.splashAd.campaignId, this.splashAd.adSourceId);
            EventLoadEndRequest eventLoadEndRequest = new EventLoadEndRequest(this.splashAd.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            eventLoadEndRequest.setCampaign_id(this.splashAd.campaignId);
            eventLoadEndRequest.setAsu_id(this.splashAd.adSourceId);
            // The event stores the code as parsed by TPError, while the listener below gets a code
            // built by CPErrorUtil from both the code and the reason.
            eventLoadEndRequest.setError_code(TPError.parseErrorCode(code));
            eventLoadEndRequest.setError_message(reason);
            // The load time is the runtime counted from this request's own creation time, turned
            // into a string by concatenating it with an empty string.
            eventLoadEndRequest.setLoad_time(RequestUtils.getInstance().countRuntime(eventLoadEndRequest.getCreateTime()) + "");
            // The event is handed to the push center to be saved rather than sent directly from
            // here.
            TPPushCenter.getInstance().saveCrossEvent(eventLoadEndRequest);
            this.splashAd.cpSplashAdListener.onInterstitialFailed(CPErrorUtil.getErrorCode(code, reason));
        }
    }
}
