package h;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom-sheet dialogs under the type name the first-commit lines use (an AppCompatDialog). */
public class H_2 extends BottomSheetDialog {
    public H_2(Context context) {
        super(context);
    }
}
