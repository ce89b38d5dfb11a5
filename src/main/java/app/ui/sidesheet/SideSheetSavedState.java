/*
 * Saves a side sheet's state integer, copied from the behavior, on top of the base saved state,
 * and restores it from a Parcel.
 */
package app.ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.parcel.StateCreator;
import app.state.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {
    public final int sheetState;

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;

    static {
        CREATOR = new StateCreator(12);
    }

    public SideSheetSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // Read right after the superclass consumes its part of the parcel, mirroring
        // writeToParcel, so the two orders must stay in step.
        this.sheetState = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.sheetState);
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        this.sheetState = behavior.h;
    }
}
