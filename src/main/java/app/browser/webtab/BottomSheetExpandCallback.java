/*
 * A bottom sheet callback whose behaviour is chosen by kind: kinds 0 to 4 push a sheet back to
 * expanded as soon as the user starts dragging it, and any other kind cancels a dialog once its
 * sheet is hidden. Kinds 0 to 4 need a BottomSheetBehavior as target and any other kind a
 * BottomSheetDialog; a mismatch fails with ClassCastException on the first matching state change,
 * not at construction.
 */
package app.browser.webtab;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final int kind;
   public final Object target;

   public BottomSheetExpandCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Two callbacks of one kind on one target are the same, so a sheet opened again adds none.
   @Override
   public boolean equals(Object other) {
      return other instanceof BottomSheetExpandCallback && ((BottomSheetExpandCallback)other).kind == this.kind && ((BottomSheetExpandCallback)other).target == this.target;
   }

   @Override
   public int hashCode() {
      // Hashes target by identity, as equals compares it by reference, so equal callbacks always
      // share a hash.
      return System.identityHashCode(this.target) * 31 + this.kind;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public void onStateChanged(View bottomSheet, int state) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // State 1 is STATE_DRAGGING; asking for STATE_EXPANDED at once keeps the sheet from being
         // dragged down.
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
         break;
      case 1:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
         break;
      case 2:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
         break;
      case 3:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
         break;
      case 4:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
         break;
      default:
         // State 5 is STATE_HIDDEN, so a swiped-away sheet also cancels its dialog.
         if (state == 5) {
            ((BottomSheetDialog)target).cancel();
         }
      }

   }
}
