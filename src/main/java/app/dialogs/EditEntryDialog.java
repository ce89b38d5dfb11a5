/*
 * An edit form whose name and url fields must be set before the dialog is first shown, because
 * onCreate copies them into the boxes only then. On OK, the trimmed box texts go to onConfirm, not
 * the fields.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.tallelio.videodownloader.R;

import kotlin.jvm.functions.Function2;

/**
 * Two boxes, name and url, prefilled from the fields. OK dismisses and hands
 * (name, url) to onConfirm; cancel only dismisses.
 */
public class EditEntryDialog extends Dialog {
    /**
     * The empty defaults mean setText never receives null when the caller leaves a field unset.
     */
    public String name = "";
    public String url = "";
    public Function2 onConfirm;

    public EditEntryDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_entry);
        EditText nameInput = findViewById(R.id.entry_name);
        EditText urlInput = findViewById(R.id.entry_url);
        nameInput.setText(name);
        urlInput.setText(url);
        findViewById(R.id.entry_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.entry_ok).setOnClickListener(v -> {
            // Both texts are trimmed, so " a b " arrives as "a b". The url is read before dismiss
            // and the name after it.
            String newUrl = urlInput.getText().toString().trim();
            dismiss();
            // A null onConfirm makes OK behave exactly like cancel.
            if (onConfirm != null) onConfirm.invoke(nameInput.getText().toString().trim(), newUrl);
        });
    }
}
