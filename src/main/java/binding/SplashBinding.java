/*
 * Binding for the splash screen that holds only its ad banner view, set once in the constructor.
 */
package binding;

import android.view.View;

import ads.banner.SplashAdBanner;

/**
 * Views of activity_splash, passed in by ActivitySplashBinding.
 */
public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {
    public final SplashAdBanner adBanner;

    public SplashBinding(View root, SplashAdBanner adBanner) {
        super(null, root, 0);
        this.adBanner = adBanner;
    }
}
