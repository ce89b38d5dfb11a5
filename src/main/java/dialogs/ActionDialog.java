package dialogs;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Thin class under the name the app's code uses: app.dialogs.ConfirmDialog. */
public class ActionDialog extends app.dialogs.ConfirmDialog {
    public ActionDialog(Context context, Function0 onConfirm, int mode) {
        super(context, onConfirm, mode);
    }
}
