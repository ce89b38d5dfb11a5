/*
 * Abstract base for a pager screen; it holds final references to a dots indicator, a ViewPager2, a
 * label and two frames, which a subclass sets once from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    public final DotsIndicator indicator;
    public final FrameLayout frameTop;
    public final TextView label;
    public final ViewPager2 viewPager;

    public PagerBinding(View view, FrameLayout frame, DotsIndicator indicator, FrameLayout frameTop, TextView label, ViewPager2 pager) {
        // Passes no binding component and 0 observed local fields, so there are no fields to
        // watch.
        super(null, view, 0);
        this.frame = frame;
        this.indicator = indicator;
        this.frameTop = frameTop;
        this.label = label;
        this.viewPager = pager;
    }
}
