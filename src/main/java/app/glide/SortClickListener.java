/*
 * Handles clicks in the private-video sort sheet, where all listeners share one mutable sortState.
 * Modes 0 to 5 each store a fixed sort number from 1 to 6 and refresh the fragment's sort icons,
 * without saving or applying anything. The two-argument constructor builds mode 6, the confirm
 * action. It saves the stored number under "TYPE_SORT", maps it to a SortOption on the fragment
 * and closes the bottom sheet. A choice therefore takes effect only when the confirm listener runs
 * after the option listeners.
 */
package app.glide;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import D7.Intrinsics;

import app.util.SortOption;

import app.prefs.PreferenceHelper;

public final class SortClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The confirm listener reads whatever the option listeners last wrote, so this works only when
     * all listeners for one sheet are built with the same instance.
     */
    public final r8.t_2 sortState;
    public final PrivateVideoFragment fragment;

    /**
     * This constructor takes no mode and always yields mode 6, which runs the default branch.
     */
    public SortClickListener(PrivateVideoFragment privateVideoFragment, r8.t_2 sortState) {
        this.mode = 6;
        this.fragment = privateVideoFragment;
        this.sortState = sortState;
    }

    /**
     * The argument order here differs from the other constructor; i2 becomes mode.
     */
    public SortClickListener(r8.t_2 sortState, PrivateVideoFragment privateVideoFragment, int i2) {
        this.mode = i2;
        this.sortState = sortState;
        this.fragment = privateVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i2 = PrivateVideoFragment.INITIAL_SORT;
                r8.t_2 sortState = this.sortState;
                Intrinsics.X(sortState, "$typeSort");
                PrivateVideoFragment privateVideoFragment = this.fragment;
                Intrinsics.X(privateVideoFragment, "this$0");
                // Mode n stores n + 1; for example, mode 2 stores 3, which the confirm branch maps
                // to DATE_DESC.
                sortState.a = 1;
                privateVideoFragment.updateSortIcons(sortState.a);
                return;
            case 1:
                int i9 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.X(this.sortState, "$typeSort");
                Intrinsics.X(this.fragment, "this$0");
                this.sortState.a = 2;
                this.fragment.updateSortIcons(this.sortState.a);
                return;
            case 2:
                int i3 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.X(this.sortState, "$typeSort");
                Intrinsics.X(this.fragment, "this$0");
                this.sortState.a = 3;
                this.fragment.updateSortIcons(this.sortState.a);
                return;
            case 3:
                int i4 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.X(this.sortState, "$typeSort");
                Intrinsics.X(this.fragment, "this$0");
                this.sortState.a = 4;
                this.fragment.updateSortIcons(this.sortState.a);
                return;
            case 4:
                int i5 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.X(this.sortState, "$typeSort");
                Intrinsics.X(this.fragment, "this$0");
                this.sortState.a = 5;
                this.fragment.updateSortIcons(this.sortState.a);
                return;
            case 5:
                int i6 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.X(this.sortState, "$typeSort");
                Intrinsics.X(this.fragment, "this$0");
                this.sortState.a = 6;
                this.fragment.updateSortIcons(this.sortState.a);
                return;
            default:
                int i7 = PrivateVideoFragment.INITIAL_SORT;
                PrivateVideoFragment privateVideoFragment2 = this.fragment;
                Intrinsics.X(privateVideoFragment2, "this$0");
                r8.t_2 sortState2 = this.sortState;
                Intrinsics.X(sortState2, "$typeSort");
                // preferenceHelper must be set on the fragment; if it is null, nothing is saved,
                // applied or dismissed.
                PreferenceHelper preferenceHelper = privateVideoFragment2.preferenceHelper;
                if (preferenceHelper == null) {
                    Intrinsics.c1("preferenceHelper");
                    throw null;
                }
                int i8 = sortState2.a;
                SharedPreferences sharedPreferences = preferenceHelper.getSharedPreferences();
                Intrinsics.W(sharedPreferences, "<get-sharedPreferences>(...)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("TYPE_SORT", i8);
                // apply() writes in the background and returns at once, so the sort below is
                // applied without waiting for the write.
                edit.apply();
                // A value outside 1 to 6, such as 0, is still saved but leaves the fragment's sort
                // type unchanged, and the sheet is still dismissed.
                switch (sortState2.a) {
                    case 1:
                        privateVideoFragment2.setSortType(SortOption.NAME);
                        break;
                    case 2:
                        privateVideoFragment2.setSortType(SortOption.NAME_DESC);
                        break;
                    case 3:
                        privateVideoFragment2.setSortType(SortOption.DATE_DESC);
                        break;
                    case 4:
                        privateVideoFragment2.setSortType(SortOption.DATE);
                        break;
                    case 5:
                        privateVideoFragment2.setSortType(SortOption.SIZE_DESC);
                        break;
                    case 6:
                        privateVideoFragment2.setSortType(SortOption.SIZE);
                        break;
                }
                // If bottomSheetDialog was never set, this throws after the preference has been
                // saved and the sort type set.
                BottomSheetDialog bottomSheetDialog = privateVideoFragment2.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    Intrinsics.c1("bottomSheetDialog");
                    throw null;
                }
        }
    }

}
