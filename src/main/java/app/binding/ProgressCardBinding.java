package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import binding.ItemVideoBinding;

/**
 * Binding with no bound expressions, so d() and e() only manage dirtyFlags. No constructor here
 * sets dirtyFlags, so it stays 0 and e() reports nothing pending until something sets it.
 */
public final class ProgressCardBinding extends ItemVideoBinding {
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
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   // Marks everything dirty and schedules a rebind.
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

   // Reports whether any binding is still pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   // The mapper builds this binding itself and reaches the protected mapBindings through here.
   public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
      return mapBindings(null, root, numBindings, null, viewsWithIds);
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
