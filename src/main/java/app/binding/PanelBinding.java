/*
 * Abstract base holding four final view references, a title, two frames and a container, which a
 * subclass fills once from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {
    public final TextView title;
    public final FrameLayout frame;
    public final ConstraintLayout container;
    public final FrameLayout frameBottom;

    public PanelBinding(View view, TextView title, FrameLayout frame, ConstraintLayout container, FrameLayout frameBottom) {
        // Passes no binding component and 0 observed local fields.
        super(null, view, 0);
        this.title = title;
        this.frame = frame;
        this.container = container;
        this.frameBottom = frameBottom;
    }
}
