/*
 * Keeps the guide screen's views as final fields of a data binding that has no variables. The
 * views arrive already found, and the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_guide, passed in by CardRowBinding. container is the root layout and frame
 * holds the banner.
 */
public abstract class GuideBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView btnBack;
    public final FrameLayout frame;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final ConstraintLayout container;
    public final FrameLayout frNative;
    public final TextView tvTitle;
    public final TextView tvDescription;

    /**
     * Views are stored as given, so a null argument stays null. Subclasses must pass the views in
     * this parameter order.
     */
    public GuideBinding(View root, ImageView btnBack, FrameLayout frame, ImageView ivFirst, ImageView ivSecond, ConstraintLayout container, FrameLayout frNative, TextView tvTitle, TextView tvDescription) {
        // Passes no binding component and zero observed fields, so the base class tracks nothing
        // for this layout.
        super(null, root, 0);
        this.btnBack = btnBack;
        this.frame = frame;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.container = container;
        this.frNative = frNative;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }
}
