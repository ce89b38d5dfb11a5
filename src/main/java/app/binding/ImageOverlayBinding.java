package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageOverlayBinding extends TwoImageBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   /**
    * The slot array comes from mapBindings(null, root, 3, null, sViewIds). Slot 0 is the root layout, slot 2 becomes
    * left and slot 1 becomes right.
    */
   private ImageOverlayBinding(View root, Object[] bindings) {
      super(root, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // The flag is raised under the same lock d() and e() use, and before h() is called.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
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

   public ImageOverlayBinding(View root) {
      // Three slots: slot 0 plus the two mapped ids.
      this(root, mapBindings(null, root, 3, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362238, 1);
      sViewIds.put(2131362213, 2);
   }
}
