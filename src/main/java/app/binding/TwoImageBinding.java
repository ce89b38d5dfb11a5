/*
 * Abstract base holding two final image views, left and right, which a subclass passes once; it
 * uses no binding component and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class TwoImageBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView left;
    public final AppCompatImageView right;

    public TwoImageBinding(View view, AppCompatImageView left, AppCompatImageView right) {
        super(null, view, 0);
        this.left = left;
        this.right = right;
    }
}
