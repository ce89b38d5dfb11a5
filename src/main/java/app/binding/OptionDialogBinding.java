/*
 * Holds the already-found views of the choice dialog, handed in whole by the caller. No view
 * lookup happens here, so each field is exactly the reference the constructor got, and getRoot
 * returns that same rootView layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of dialog_choice (TextInputDialog mode 0): the native ad slot and the two options. */
public final class OptionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout nativeAds;
    public final TextView tvOption1;
    public final TextView tvOption2;

    public OptionDialogBinding(LinearLayout rootView, LinearLayout nativeAds, TextView tvOption1, TextView tvOption2) {
        this.rootView = rootView;
        this.nativeAds = nativeAds;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
