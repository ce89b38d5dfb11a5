/*
 * Groups the rename dialog's views, already found by the caller, with an int kind. getRoot returns
 * rootView as the dialog's root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

/** Views of dialog_rename (TextInputDialog mode 1): the edit box and the OK and cancel buttons. */
public final class InputDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText addInputEt;
    public final TextView confirmButton;
    public final TextView cancelButton;
    /**
     * Copied unchanged from the constructor; nothing here checks its range.
     */
    public final int kind;

    /**
     * No lookups happen here, so a null argument stays null in its field.
     */
    public InputDialogBinding(LinearLayout rootView, AppCompatEditText addInputEt, TextView confirmButton, TextView cancelButton, int kind) {
        this.rootView = rootView;
        this.addInputEt = addInputEt;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
