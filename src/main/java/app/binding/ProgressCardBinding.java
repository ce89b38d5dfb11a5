package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding with no bound expressions, so d() and e() only manage dirtyFlags. No constructor here
 * sets dirtyFlags, so it stays 0 and e() reports nothing pending until something sets it.
 */
public final class ProgressCardBinding extends ProgressCardBindingBase {
   /**
    * Indices start at 1 and run without gaps up to 9.
    */
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags;

   public ProgressCardBinding(View root, ConstraintLayout bg, View empty, ImageView logoA, ImageView logoB, ShapeableImageView logo, CircularProgressBar progress, MaterialTextView titleA, MaterialTextView titleB) {
      super(root, bg, empty, logoA, logoB, logo, progress, titleA, titleB);
   }

   // Nothing to bind; only clears the dirty flags.
   @Override
   public final void d() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   // Reports whether any binding is still pending.
   @Override
   public final boolean e() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131361980, 1);
      sViewIds.put(2131362305, 2);
      sViewIds.put(2131362852, 3);
      sViewIds.put(2131362836, 4);
      sViewIds.put(2131362282, 5);
      sViewIds.put(2131362235, 6);
      sViewIds.put(2131362536, 7);
      sViewIds.put(2131362254, 8);
      sViewIds.put(2131362060, 9);
   }
}
