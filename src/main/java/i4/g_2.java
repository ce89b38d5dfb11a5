package i4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Thin class under the name the first-commit lines use: com.google.android.material.bottomsheet.BottomSheetDialog. */
public class g_2 extends h.H_2 {
    public g_2(Context context) {
        super(context);
    }

    /** g() = getBehavior() (pages). */
    public com.google.android.material.bottomsheet.BottomSheetBehavior g() {
        return getBehavior();
    }
}
