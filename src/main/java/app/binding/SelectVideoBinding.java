/*
 * Data-binding holder for the select-video screen. The caller resolves every view, and this
 * abstract class only keeps them as final fields next to the base binding's own root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_select_video, passed in by ActivitySelectVideoBinding. emptyView replaces
 * contentView and the action bar loadingView when the list is empty; frame holds the banner.
 */
public abstract class SelectVideoBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView closeIcon;
    public final ConstraintLayout contentView;
    public final TextView countText;
    public final ConstraintLayout emptyView;
    public final ImageView footerIcon;
    public final LinearLayout leftLayout;
    public final ConstraintLayout loadingView;
    public final RecyclerView recyclerView;
    public final LinearLayout rightLayout;
    public final TabLayout tabLayout;

    /**
     * Several parameters share a type: three ConstraintLayouts, two LinearLayouts and three
     * ImageViews. A caller that swaps two of them still compiles but binds the wrong view to the
     * field, so argument position is the only link.
     */
    public SelectVideoBinding(View root, FrameLayout frame, ImageView closeIcon, ConstraintLayout contentView, TextView countText, ConstraintLayout emptyView, ImageView footerIcon, LinearLayout leftLayout, ConstraintLayout loadingView, RecyclerView recyclerView, LinearLayout rightLayout, TabLayout tabLayout) {
        // The base binding gets no binding component, the root view and zero local observable
        // fields, so it tracks nothing of its own and these fields stay fixed for the holder's
        // life.
        super(null, root, 0);
        this.frame = frame;
        this.closeIcon = closeIcon;
        this.contentView = contentView;
        this.countText = countText;
        this.emptyView = emptyView;
        this.footerIcon = footerIcon;
        this.leftLayout = leftLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rightLayout = rightLayout;
        this.tabLayout = tabLayout;
    }
}
