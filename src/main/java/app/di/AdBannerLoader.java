/*
 * Ad-load callback that puts a loaded banner into the banner container of the screen it was built
 * for. The kind field picks one of twelve branches. Each branch casts the stored activity to one
 * screen type, reads a FrameLayout from that screen's binding and passes it to the controller's
 * showBanner. Kind and activity must match: a wrong pairing fails with a ClassCastException when
 * the ad loads, not when the loader is built.
 */
package app.di;

import android.widget.FrameLayout;

import ads.banner.AdController;
import app.ads.callback.AdListener;
import base.BaseActivity;
import app.binding.ControlBarBinding;
import app.binding.FabListBinding;
import app.binding.GuideBinding;
import app.binding.HistoryBinding;
import app.binding.InfoCardsBindingBase;
import app.binding.LanguageLayoutBinding;
import binding.TabsBinding;
import app.binding.PagerBinding;
import app.binding.PanelBinding;
import app.binding.PlayerControlsBinding;
import app.binding.SelectVideoBinding;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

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


public final class AdBannerLoader extends AdListener {
    /**
     * Selects the branch in onAdLoaded: 0 main, 1 disclaimers, 2 guide, 3 history, 4 intro, 5
     * language, 6 media player, 7 permission, 8 PIN, 9 private video and 10 select video. Any
     * other value selects the tabs screen.
     */
    public final int kind;
    public final AdController listener;
    /**
     * Must be the exact activity subclass that kind names, because every branch casts it without
     * checking first.
     */
    public final BaseActivity activity;

    public AdBannerLoader(AdController listener, BaseActivity activity, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Sets kind to 6, so this loader always takes the media-player branch.
     */
    public AdBannerLoader(PlayMediaActivity activity, AdController listener) {
        this.kind = 6;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdController ad) {
        // Both locals are reassigned in each branch before use, and the activity is cast to the
        // screen type that branch needs.
        AdController listener;
        BaseActivity activity;
        switch (kind) {
            case 0:
                // Every branch first rejects a null ad, so a null argument throws before any view
                // is read.
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (MainActivity) this.activity;
                listener = this.listener;

                // checkNotNullExpressionValue throws a NullPointerException naming the container
                // if the binding field is null. A layout without the banner frame therefore fails
                // here rather than inside showBanner.
                FrameLayout frameLayout1 = ((ActivityMainBinding) activity.getBinding()).frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout1, "frBanner");
                listener.showBanner(frameLayout1);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (DisclaimersActivity) this.activity;
                listener = this.listener;

                PanelBinding panelBinding = (PanelBinding) activity.getBinding();
                FrameLayout frameLayout2 = panelBinding.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "frBanner");
                listener.showBanner(frameLayout2);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (GuideActivity) this.activity;
                listener = this.listener;

                GuideBinding guideBinding = (GuideBinding) activity.getBinding();
                FrameLayout frameLayout3 = guideBinding.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "frBanner");
                listener.showBanner(frameLayout3);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (HistoryActivity) this.activity;
                listener = this.listener;

                HistoryBinding historyBinding = (HistoryBinding) activity.getBinding();
                FrameLayout frameLayout4 = historyBinding.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "frBanner");
                listener.showBanner(frameLayout4);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (IntroActivity) this.activity;
                listener = this.listener;

                PagerBinding pagerBinding = (PagerBinding) activity.getBinding();
                FrameLayout frameLayout5 = pagerBinding.frame;
                // The label given to the null check differs between branches (frBanner,
                // adContainer, frAds); it only shows up in the exception message.
                Intrinsics.checkNotNullExpressionValue(frameLayout5, "adContainer");
                listener.showBanner(frameLayout5);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (LanguageActivity) this.activity;
                listener = this.listener;

                LanguageLayoutBinding languageLayoutBinding = (LanguageLayoutBinding) activity.getBinding();
                FrameLayout frameLayout6 = languageLayoutBinding.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout6, "adContainer");
                listener.showBanner(frameLayout6);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (PlayMediaActivity) this.activity;
                listener = this.listener;

                // Unlike the other branches, a null overlay is skipped without an error, so no
                // banner is shown when this binding lacks the view.
                PlayerControlsBinding playerControlsBinding = (PlayerControlsBinding) activity.getBinding();
                FrameLayout bufferingOverlay = playerControlsBinding.bufferingOverlay;
                if (bufferingOverlay != null) listener.showBanner(bufferingOverlay);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (PermissionActivity) this.activity;
                listener = this.listener;

                ControlBarBinding permissionBinding = (ControlBarBinding) activity.getBinding();
                FrameLayout bannerContainer = permissionBinding.frame;
                Intrinsics.checkNotNullExpressionValue(bannerContainer, "adContainer");
                listener.showBanner(bannerContainer);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (PinActivity) this.activity;
                listener = this.listener;

                InfoCardsBindingBase infoCardsBindingBase = (InfoCardsBindingBase) activity.getBinding();
                FrameLayout frameLayout7 = infoCardsBindingBase.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout7, "frBanner");
                listener.showBanner(frameLayout7);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (PrivateVideoActivity) this.activity;
                listener = this.listener;

                // The private video screen takes the banner in the list binding's emptyContainer,
                // not in a frame field.
                FrameLayout frameLayout8 = ((FabListBinding) activity.getBinding()).emptyContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout8, "frAds");
                listener.showBanner(frameLayout8);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (SelectVideoActivity) this.activity;
                listener = this.listener;

                SelectVideoBinding selectVideoBinding = (SelectVideoBinding) activity.getBinding();
                FrameLayout frameLayout9 = selectVideoBinding.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout9, "frAds");
                listener.showBanner(frameLayout9);
                break;
            // Any kind outside 0 to 10 lands here, so an unexpected value is treated as the tabs
            // screen and only works if the activity really is a TabsActivity.
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                activity = (TabsActivity) this.activity;
                listener = this.listener;

                TabsBinding loadHistoryItem = (TabsBinding) activity.getBinding();
                FrameLayout frameLayout10 = loadHistoryItem.frame;
                Intrinsics.checkNotNullExpressionValue(frameLayout10, "frBanner");
                listener.showBanner(frameLayout10);
                break;
        }
    }
}
