/*
 * Keeps the language screen's ten views as final fields of a data binding with no variables. A
 * subclass passes them in, and the constructor stores each one unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_language, passed in by CardDetailBinding. frame holds the banner.
 */
public abstract class LanguageLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView btnBack;
    /**
     * btnDone, layoutContent and continueButton each have a Bottom counterpart held in its own
     * field; the binding keeps both sets.
     */
    public final ImageView btnDone;
    public final ImageView btnDoneBottom;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutContentBottom;
    public final RecyclerView rvLanguage;
    public final FrameLayout frNative;
    public final TextView continueButton;
    public final TextView continueButtonBottom;

    /**
     * Same-typed neighbours such as btnDone and btnDoneBottom can be swapped without a compile
     * error, so callers must keep this order exactly.
     */
    public LanguageLayoutBinding(View root, FrameLayout frame, ImageView btnBack, ImageView btnDone, ImageView btnDoneBottom, ConstraintLayout layoutContent, ConstraintLayout layoutContentBottom, RecyclerView rvLanguage, FrameLayout frNative, TextView continueButton, TextView continueButtonBottom) {
        super(null, root, 0);
        this.frame = frame;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnDoneBottom = btnDoneBottom;
        this.layoutContent = layoutContent;
        this.layoutContentBottom = layoutContentBottom;
        this.rvLanguage = rvLanguage;
        this.frNative = frNative;
        this.continueButton = continueButton;
        this.continueButtonBottom = continueButtonBottom;
    }
}
