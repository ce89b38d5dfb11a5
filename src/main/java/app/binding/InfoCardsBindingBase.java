/*
 * Keeps the PIN screen's twenty-two views as final fields of a data binding with no variables. A
 * subclass finds the views and passes them in, and the constructor stores each one unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_pin, passed in by InfoCardsBinding: the keypad digits, the delete key, the four
 * dots, the titles and the banner frame. rootLayout is the root layout.
 */
public abstract class InfoCardsBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Ten separate fields rather than an array, so code that handles a key press must name each
     * field.
     */
    public final TextView num0, num1, num2, num3, num4, num5, num6, num7, num8, num9;
    public final ImageView deleteCode;
    public final ImageView password1, password2, password3, password4;
    public final FrameLayout frame;
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frNative;
    public final TextView title;
    public final TextView forgotPass;
    /**
     * Capitalized, unlike its constructor parameter codeError; code outside this class must use
     * CodeError.
     */
    public final TextView CodeError;

    /**
     * The parameters run num0 to num9, then deleteCode, the four password views, then the rest. A
     * subclass that swaps two same-typed views compiles but wires the wrong field.
     */
    public InfoCardsBindingBase(View root, TextView num0, TextView num1, TextView num2, TextView num3, TextView num4, TextView num5, TextView num6, TextView num7, TextView num8, TextView num9, ImageView deleteCode, ImageView password1, ImageView password2, ImageView password3, ImageView password4, FrameLayout frame, ImageView backButton, ConstraintLayout rootLayout, FrameLayout frNative, TextView title, TextView forgotPass, TextView codeError) {
        // Zero observed fields, so the base class tracks nothing here.
        super(null, root, 0);
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.deleteCode = deleteCode;
        this.password1 = password1;
        this.password2 = password2;
        this.password3 = password3;
        this.password4 = password4;
        this.frame = frame;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.frNative = frNative;
        this.title = title;
        this.forgotPass = forgotPass;
        this.CodeError = codeError;
    }
}
