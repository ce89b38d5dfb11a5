/*
 * Turns a tap into a numbered choice for a ChoiceDialog. Each listener keeps the host dialog and a
 * fixed index; on click it dismisses the dialog and then passes the choice to the host's onSelect
 * callback.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final ChoiceDialog host;

    public ChoiceClickListener(ChoiceDialog dialog, int index) {
        this.index = index;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ChoiceDialog dialog = this.host;
        // The choice passed on is one above the index: 0 gives 1, 1 gives 2, and any other index
        // gives 3. The host is checked for null first, so a null host throws before anything is
        // dismissed.
        switch (index) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.onSelect.invoke(1);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.onSelect.invoke(2);
            }
            default -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.onSelect.invoke(3);
            }
        }
    }
}
