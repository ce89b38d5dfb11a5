package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Only stores the two image views a subclass passes in.
 */
public abstract class TwoImageBinding extends androidx.databinding.n_2 {
    public final AppCompatImageView left;
    public final AppCompatImageView right;

    public TwoImageBinding(View view, AppCompatImageView left, AppCompatImageView right) {
        super(view, 0, null);
        this.left = left;
        this.right = right;
    }
}
