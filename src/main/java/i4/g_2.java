package i4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Thin class under the name the first-commit lines use: com.google.android.material.bottomsheet.BottomSheetDialog. */
public class g_2 extends BottomSheetDialog {
    public g_2(Context context) {
        super(context);
    }
}
