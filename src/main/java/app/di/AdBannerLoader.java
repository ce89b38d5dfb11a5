package app.di;

import android.widget.FrameLayout;

import ads.banner.AdController;
import app.ads.callback.AdListener;
import app.base.BaseActivity;
import app.binding.ControlBarBinding;
import app.binding.FabListBinding;
import app.binding.GuideBinding;
import app.binding.HistoryBinding;
import app.binding.InfoCardsBindingBase;
import app.binding.LanguageLayoutBinding;
import app.binding.LoadHistoryItem;
import app.binding.PagerBinding;
import app.binding.PanelBinding;
import app.binding.PlayerControlsBinding;
import app.binding.SelectVideoBinding;
import app.binding.ViewBindingBase;
import app.log.AppLog;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.ui.disclaimers.DisclaimersActivity;
import com.tallelio.videodownloader.ui.guide.GuideActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.intro.IntroActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;
import com.tallelio.videodownloader.ui.pin.PinActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import java.net.CookieManager;

/**
 * Shows a held banner once an ad loads. The container is picked by kind, and each kind expects one
 * activity type.
 */
public final class AdBannerLoader extends AdListener {
    public final int kind;
    public final AdController listener;
    public final BaseActivity activity;

    /**
     * Kind must match the activity's real class, or the cast in onAdLoaded throws
     * ClassCastException. Values above 10 are read as TabsActivity.
     */
    public AdBannerLoader(AdController listener, BaseActivity activity, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Fixes kind to 6, so the player screen cannot be given the wrong case.
     */
    public AdBannerLoader(PlayMediaActivity activity, AdController listener) {
        this.kind = 6;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdController ad) {
        AdController listener;
        BaseActivity activity;
        switch (kind) {
            case 0:
                D7.b_2.X(ad, "ad");
                // The cast fails here if kind and the activity's class do not agree.
                activity = (MainActivity) this.activity;
                listener = this.listener;

                int mainDefaultTab = MainActivity.defaultTab;
                FrameLayout frameLayout1 = ((ViewBindingBase) activity.getBinding()).frame;
                D7.b_2.W(frameLayout1, "frBanner");
                listener.showBanner(frameLayout1);
                break;
            case 1:
                D7.b_2.X(ad, "ad");
                activity = (DisclaimersActivity) this.activity;
                listener = this.listener;

                AppLog disclaimersCompanion = DisclaimersActivity.Companion;
                PanelBinding panelBinding = (PanelBinding) activity.getBinding();
                FrameLayout frameLayout2 = panelBinding.frame;
                D7.b_2.W(frameLayout2, "frBanner");
                listener.showBanner(frameLayout2);
                break;
            case 2:
                D7.b_2.X(ad, "ad");
                activity = (GuideActivity) this.activity;
                listener = this.listener;

                AppLog guideCompanion = GuideActivity.Companion;
                GuideBinding guideBinding = (GuideBinding) activity.getBinding();
                FrameLayout frameLayout3 = guideBinding.frame;
                D7.b_2.W(frameLayout3, "frBanner");
                listener.showBanner(frameLayout3);
                break;
            case 3:
                D7.b_2.X(ad, "ad");
                activity = (HistoryActivity) this.activity;
                listener = this.listener;

                int historyDefaultTab = HistoryActivity.DEFAULT_TAB;
                HistoryBinding historyBinding = (HistoryBinding) activity.getBinding();
                FrameLayout frameLayout4 = historyBinding.frame;
                D7.b_2.W(frameLayout4, "frBanner");
                listener.showBanner(frameLayout4);
                break;
            case 4:
                D7.b_2.X(ad, "ad");
                activity = (IntroActivity) this.activity;
                listener = this.listener;

                AppLog introCompanion = IntroActivity.Companion;
                PagerBinding pagerBinding = (PagerBinding) activity.getBinding();
                FrameLayout frameLayout5 = pagerBinding.frame;
                // Intro, language and permission screens check their holder under the name
                // adContainer. Most other screens use frBanner.
                D7.b_2.W(frameLayout5, "adContainer");
                listener.showBanner(frameLayout5);
                break;
            case 5:
                D7.b_2.X(ad, "ad");
                activity = (LanguageActivity) this.activity;
                listener = this.listener;

                int languageInitialCount = LanguageActivity.INITIAL_COUNT;
                LanguageLayoutBinding languageLayoutBinding = (LanguageLayoutBinding) activity.getBinding();
                FrameLayout frameLayout6 = languageLayoutBinding.frame;
                D7.b_2.W(frameLayout6, "adContainer");
                listener.showBanner(frameLayout6);
                break;
            case 6:
                D7.b_2.X(ad, "ad");
                activity = (PlayMediaActivity) this.activity;
                listener = this.listener;

                // Unlike the other cases, a missing bufferingOverlay is tolerated: the banner is
                // skipped and nothing is thrown.
                CookieManager cookieManager = PlayMediaActivity.cookieManager;
                PlayerControlsBinding playerControlsBinding = (PlayerControlsBinding) activity.getBinding();
                FrameLayout bufferingOverlay = playerControlsBinding.bufferingOverlay;
                if (bufferingOverlay != null) listener.showBanner(bufferingOverlay);
                break;
            case 7:
                D7.b_2.X(ad, "ad");
                activity = (PermissionActivity) this.activity;
                listener = this.listener;

                AppLog permissionCompanion = PermissionActivity.Companion;
                ControlBarBinding permissionBinding = (ControlBarBinding) activity.getBinding();
                FrameLayout bannerContainer = permissionBinding.frame;
                D7.b_2.W(bannerContainer, "adContainer");
                listener.showBanner(bannerContainer);
                break;
            case 8:
                D7.b_2.X(ad, "ad");
                activity = (PinActivity) this.activity;
                listener = this.listener;

                int pinUnset = PinActivity.UNSET;
                InfoCardsBindingBase infoCardsBindingBase = (InfoCardsBindingBase) activity.getBinding();
                FrameLayout frameLayout7 = infoCardsBindingBase.frame;
                D7.b_2.W(frameLayout7, "frBanner");
                listener.showBanner(frameLayout7);
                break;
            case 9:
                D7.b_2.X(ad, "ad");
                activity = (PrivateVideoActivity) this.activity;
                listener = this.listener;

                int privateVideoInitialCount = PrivateVideoActivity.INITIAL_COUNT;
                // Here the banner goes into emptyContainer rather than a frame field.
                FrameLayout frameLayout8 = ((FabListBinding) activity.getBinding()).emptyContainer;
                D7.b_2.W(frameLayout8, "frAds");
                listener.showBanner(frameLayout8);
                break;
            case 10:
                D7.b_2.X(ad, "ad");
                activity = (SelectVideoActivity) this.activity;
                listener = this.listener;

                int selectVideoInitialCount = SelectVideoActivity.INITIAL_COUNT;
                SelectVideoBinding selectVideoBinding = (SelectVideoBinding) activity.getBinding();
                FrameLayout frameLayout9 = selectVideoBinding.frame;
                D7.b_2.W(frameLayout9, "frAds");
                listener.showBanner(frameLayout9);
                break;
            // Every kind from 11 up lands here, so a new screen needs its own case before this
            // one.
            default:
                D7.b_2.X(ad, "ad");
                activity = (TabsActivity) this.activity;
                listener = this.listener;

                int tabsDefaultFlag = TabsActivity.defaultFlag;
                LoadHistoryItem loadHistoryItem = (LoadHistoryItem) activity.getBinding();
                FrameLayout frameLayout10 = loadHistoryItem.frame;
                D7.b_2.W(frameLayout10, "frBanner");
                listener.showBanner(frameLayout10);
                break;
        }
    }
}
