// Stand-in for the splash screen's ad banner view (an ad service, not rebuilt here). It shows
// nothing and loads no ad, so it never reports progress; hideAd() only hides the view.
package ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SplashAdBanner extends FrameLayout {
    public SplashAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad loads, so there is never any progress to report.
    public void setOnProgress(Function1<? super Integer, Unit> onProgress) {
    }

    public void hideAd() {
        setVisibility(GONE);
    }
}
