package app.glide;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import app.util.SortOption;

import app.prefs.PreferenceHelper;

/**
 * Click handler for the sort sheet. Modes 0 to 5 pick a sort value. Any other mode applies the
 * chosen value and closes the sheet.
 */
public final class SortClickListener implements View.OnClickListener {
    public final int mode;
    public final Ref.IntRef sortState;
    public final PrivateVideoFragment fragment;

    /**
     * This constructor always builds mode 6, which falls into the default branch of onClick.
     */
    public SortClickListener(PrivateVideoFragment privateVideoFragment, Ref.IntRef sortState) {
        this.mode = 6;
        this.fragment = privateVideoFragment;
        this.sortState = sortState;
    }

    public SortClickListener(Ref.IntRef sortState, PrivateVideoFragment privateVideoFragment, int i2) {
        this.mode = i2;
        this.sortState = sortState;
        this.fragment = privateVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each of modes 0 to 5 stores mode + 1 into sortState.element, so the value ranges from 1 to 6.
        // Only the icons refresh until the apply mode runs.
        switch (this.mode) {
            case 0:
                int i2 = PrivateVideoFragment.INITIAL_SORT;
                Ref.IntRef sortState = this.sortState;
                Intrinsics.checkNotNullParameter(sortState, "$typeSort");
                PrivateVideoFragment privateVideoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(privateVideoFragment, "this$0");
                sortState.element = 1;
                privateVideoFragment.updateSortIcons(sortState.element);
                return;
            case 1:
                int i9 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.checkNotNullParameter(this.sortState, "$typeSort");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.sortState.element = 2;
                this.fragment.updateSortIcons(this.sortState.element);
                return;
            case 2:
                int i3 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.checkNotNullParameter(this.sortState, "$typeSort");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.sortState.element = 3;
                this.fragment.updateSortIcons(this.sortState.element);
                return;
            case 3:
                int i4 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.checkNotNullParameter(this.sortState, "$typeSort");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.sortState.element = 4;
                this.fragment.updateSortIcons(this.sortState.element);
                return;
            case 4:
                int i5 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.checkNotNullParameter(this.sortState, "$typeSort");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.sortState.element = 5;
                this.fragment.updateSortIcons(this.sortState.element);
                return;
            case 5:
                int i6 = PrivateVideoFragment.INITIAL_SORT;
                Intrinsics.checkNotNullParameter(this.sortState, "$typeSort");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.sortState.element = 6;
                this.fragment.updateSortIcons(this.sortState.element);
                return;
            default:
                int i7 = PrivateVideoFragment.INITIAL_SORT;
                PrivateVideoFragment privateVideoFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(privateVideoFragment2, "this$0");
                Ref.IntRef sortState2 = this.sortState;
                Intrinsics.checkNotNullParameter(sortState2, "$typeSort");
                // A null preferenceHelper ends this branch in a throw before anything is stored.
                PreferenceHelper preferenceHelper = privateVideoFragment2.preferenceHelper;
                if (preferenceHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                int i8 = sortState2.element;
                SharedPreferences sharedPreferences = preferenceHelper.getSharedPreferences();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-sharedPreferences>(...)");
                // The value is saved before the list is re-sorted. apply() updates memory at once
                // and writes to disk in the background.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("TYPE_SORT", i8);
                edit.apply();
                // Value to option: 1 NAME, 2 NAME_DESC, 3 DATE_DESC, 4 DATE, 5 SIZE_DESC, 6 SIZE.
                // Date puts descending first, unlike name and size. Any other value is still saved
                // but leaves the sort type unchanged.
                switch (sortState2.element) {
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
                // The sheet is dismissed only after the sort type is set. A null dialog throws
                // instead.
                BottomSheetDialog bottomSheetDialog = privateVideoFragment2.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
        }
    }

}
