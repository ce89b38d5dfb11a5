/*
 * The constructor fixes the callback and the mode. onCreate then fills one shared layout with that
 * mode's texts and wires both buttons, so the mode cannot change once the dialog is built.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallelio.videodownloader.R;

import kotlin.jvm.functions.Function0;

/**
 * Asks for a yes. Mode 0: "delete?" with cancel and delete; mode 1: the security answer was saved,
 * with one OK. The positive button dismisses the dialog and runs onConfirm.
 */
public class ConfirmDialog extends Dialog {
    public final Function0 onConfirm;
    /**
     * Any value other than 0 takes the saved-answer branch, so 1 and 5 alike show a single OK.
     */
    public final int mode;

    public ConfirmDialog(Context context, Function0 onConfirm, int mode) {
        super(context);
        this.onConfirm = onConfirm;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView title = findViewById(R.id.confirm_title);
        TextView message = findViewById(R.id.confirm_message);
        TextView cancel = findViewById(R.id.confirm_cancel);
        TextView ok = findViewById(R.id.confirm_ok);
        if (mode == 0) {
            title.setText(R.string.confirm_delete_title);
            message.setText(R.string.confirm_delete_message);
            ok.setText(R.string.confirm_delete);
        } else {
            title.setText(R.string.security_saved_title);
            message.setText(R.string.security_saved_message);
            ok.setText(android.R.string.ok);
            // The cancel button is hidden rather than removed, so it still gets its click listener
            // below but cannot be tapped.
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            // Dismissing first means the callback runs after the close has been requested,
            // whatever the callback then shows.
            dismiss();
            onConfirm.invoke();
        });
    }
}
