package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no bound expressions, so d() and e() only manage dirtyFlags.
 */
public final class DetailBinding extends VideoItemBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   /**
    * Starts at 0 because no constructor here raises it. e() is false until something sets it.
    */
   public long dirtyFlags;

   public DetailBinding(View root, ConstraintLayout bg, AppCompatImageView left, ImageView top, AppCompatImageView bottom, AppCompatImageView end, AppCompatTextView s1, AppCompatTextView s2, AppCompatTextView s3, AppCompatTextView s4, View view20, View view21) {
      super(root, bg, left, top, bottom, end, s1, s2, s3, s4, view20, view21);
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
      // Indices run 1 to 14 without gaps. Index 0 is not used by this map.
      sViewIds.put(2131362385, 1);
      sViewIds.put(2131362028, 2);
      sViewIds.put(2131362305, 3);
      sViewIds.put(2131362212, 4);
      sViewIds.put(2131362375, 5);
      sViewIds.put(2131362825, 6);
      sViewIds.put(2131362868, 7);
      sViewIds.put(2131362881, 8);
      sViewIds.put(2131362870, 9);
      sViewIds.put(2131362882, 10);
      sViewIds.put(2131362867, 11);
      sViewIds.put(2131362342, 12);
      sViewIds.put(2131362211, 13);
      sViewIds.put(2131362213, 14);
   }
}
