/*
 * Holds the views of the tab switcher screen, each final and set once in the constructor, for code
 * that reads them directly.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_tabs, passed in by ActivityTabsBinding. frame holds the banner; rootLayout is
 * the root layout.
 */
public abstract class TabsBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView btnClose;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvTabs;
    public final FrameLayout frNative;
    public final TextView btnAddTab;
    /**
     * setText with a bare int is read as a string resource id, so a tab count must be turned into
     * text before it is shown here.
     */
    public final TextView tvTabNumber;

    public TabsBinding(View root, FrameLayout frame, ImageView btnClose, ConstraintLayout rootLayout, RecyclerView rvTabs, FrameLayout frNative, TextView btnAddTab, TextView tvTabNumber) {
        // Passes no DataBindingComponent and zero observable local fields, so the binding watches
        // nothing itself.
        super(null, root, 0);
        this.frame = frame;
        this.btnClose = btnClose;
        this.rootLayout = rootLayout;
        this.rvTabs = rvTabs;
        this.frNative = frNative;
        this.btnAddTab = btnAddTab;
        this.tvTabNumber = tvTabNumber;
    }
}
