package i4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Thin class under the name the first-commit lines use: BottomSheetCallback (b = onSlide, c = onStateChanged). */
public abstract class c_2 extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void b(View bottomSheet);

    public abstract void c(View bottomSheet, int newState);

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        b(bottomSheet);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c(bottomSheet, newState);
    }
}
