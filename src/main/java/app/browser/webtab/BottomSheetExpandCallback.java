package app.browser.webtab;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandCallback extends i4.c_2 {
   public final int kind;
   public final Object target;

   public BottomSheetExpandCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void b(View bottomSheet) {
   }

   @Override
   public void c(View bottomSheet, int state) {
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
            ((i4.g_2)target).cancel();
         }
      }

   }
}
