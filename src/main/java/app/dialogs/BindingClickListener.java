package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Handles the two options of the mode 0 TextInputDialog: index 0 closes the dialog and runs its
 * action (the exit), any other index only closes it.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int index;
    public final TextInputDialog host;

    public BindingClickListener(TextInputDialog dialog, int index) {
        this.index = index;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        host.dismiss();
        if (index == 0) {
            ((Function0) host.onConfirm).invoke();
        }
    }
}
