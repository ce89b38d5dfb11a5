/*
 * Wires the splash layout's single banner view into SplashBinding and tracks one pending-rebind
 * flag. mapBindings fills a two-slot array, and slot 1 is cast to SplashAdBanner and passed up.
 * The constructor ends with invalidateAll, so the binding stays dirty until executeBindings clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelio.videodownloader.R;

import ads.banner.SplashAdBanner;
import binding.SplashBinding;

/**
 * Binding of activity_splash with no bound expressions, so executeBindings() only clears
 * dirtyFlags.
 */
public final class ActivitySplashBinding extends SplashBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   /**
    * Nonzero means a rebind is pending. invalidateAll sets 1 and executeBindings sets 0.
    */
   public long dirtyFlags = -1L;

   public ActivitySplashBinding(View root) {
      // Two slots: slot 0, the root, plus the banner.
      this(root, mapBindings(null, root, 2, null, sViewIds));
   }

   private ActivitySplashBinding(View root, Object[] bindings) {
      // The cast throws ClassCastException if the view with id ad_banner is not a SplashAdBanner.
      super(root, (SplashAdBanner)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   // The layout declares no variables and observes no fields.
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      // Slot 1 must agree with both the array size of 2 in the constructor and the index cast in
      // the private constructor.
      sViewIds.put(R.id.ad_banner, 1);
   }
}
