/*
 * Handles the confirm and cancel buttons of a TextInputDialog in text-input mode. Index 0 checks
 * the EditText and, when it holds more than whitespace, closes the dialog and hands the text to
 * the host's onConfirm callback. Any other index just closes the dialog.
 */
package app.dialogs;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.InputDialogBinding;

import com.tallelio.videodownloader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class InputClickListener implements View.OnClickListener {
    public final int index;
    public final TextInputDialog host;

    public InputClickListener(TextInputDialog dialog, int index) {
        this.index = index;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TextInputDialog dialog = this.host;
        switch (index) {
            case 0 -> {
                int mode = TextInputDialog.MODE_AD;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // This cast only holds when the host was built in text-input mode, because
                // onCreate stores an InputDialogBinding only there. bindClickListeners attaches
                // this listener only in that mode.
                InputDialogBinding inputDialogBinding = (InputDialogBinding) dialog.binding;
                if (inputDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the emptiness check uses the trimmed text; the callback gets the raw input.
                if (StringsKt.trim(String.valueOf(((AppCompatEditText) inputDialogBinding.addInputEt).getText())).toString().length() > 0) {
                    // The dialog is dismissed before the callback runs, so it is already closed
                    // when the caller reacts to the entered text.
                    dialog.dismiss();
                    Function1 callback = (Function1) dialog.onConfirm;
                    // The binding is read and null-checked again rather than reusing the earlier
                    // local; both reads return the same field.
                    InputDialogBinding inputDialogBinding2 = (InputDialogBinding) dialog.binding;
                    if (inputDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    callback.invoke(String.valueOf(((AppCompatEditText) inputDialogBinding2.addInputEt).getText()));
                } else {
                    // Empty input, or input made only of spaces such as "   ", shows a short toast
                    // and leaves the dialog open so the user can type again.
                    Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
                }
            }
            // Index 1, which is the cancel button, and any other index close the dialog without
            // calling onConfirm.
            default -> {
                int mode = TextInputDialog.MODE_AD;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
            }
        }
    }
}
