/*
 * Holds the main screen's views as final fields, each set once by the constructor, while the root
 * view goes to the data binding base class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of activity_main, passed in by ViewPagerBinding: the pager, the four bottom tabs (each a
 * layout with an icon and a label) and the banner frame.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    /**
     * The fields are declared in the order 1, 3, 2, 4, and the constructor takes them in that same
     * order, so callers must pass the tab views in that order.
     */
    public final ImageView ivTab1, ivTab3, ivTab2, ivTab4;
    public final LinearLayout tab1, tab3, tab2, tab4;
    public final FrameLayout frNative;
    public final TextView tvTab1, tvTab3, tvTab2, tvTab4;
    public final View viewDivider;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(View root, FrameLayout frame, ImageView ivTab1, ImageView ivTab3, ImageView ivTab2, ImageView ivTab4, LinearLayout tab1, LinearLayout tab3, LinearLayout tab2, LinearLayout tab4, FrameLayout frNative, TextView tvTab1, TextView tvTab3, TextView tvTab2, TextView tvTab4, View viewDivider, ViewPager2 viewPager) {
        // The base class gets no binding component, the root view, and zero local fields, so it
        // watches no observable values for this binding.
        super(null, root, 0);
        this.frame = frame;
        this.ivTab1 = ivTab1;
        this.ivTab3 = ivTab3;
        this.ivTab2 = ivTab2;
        this.ivTab4 = ivTab4;
        this.tab1 = tab1;
        this.tab3 = tab3;
        this.tab2 = tab2;
        this.tab4 = tab4;
        this.frNative = frNative;
        this.tvTab1 = tvTab1;
        this.tvTab3 = tvTab3;
        this.tvTab2 = tvTab2;
        this.tvTab4 = tvTab4;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }
}
