package app.browser.webtab;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final int kind;
   public final Object target;

   public BottomSheetExpandCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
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
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(3);
         }
         break;
      case 1:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(3);
         }
         break;
      case 2:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(3);
         }
         break;
      case 3:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(3);
         }
         break;
      case 4:
         if (state == 1) {
            ((BottomSheetBehavior)target).setState(3);
         }
         break;
      default:
         if (state == 5) {
            ((BottomSheetDialog)target).cancel();
         }
      }

   }
}
