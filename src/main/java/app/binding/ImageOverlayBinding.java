package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageOverlayBinding extends TwoImageBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   /**
    * The slot array comes from g(root, 3, sViewIds). Slot 0 is the root layout, slot 2 becomes
    * left and slot 1 becomes right.
    */
   private ImageOverlayBinding(View root, Object[] bindings) {
      super(root, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.i(root);
      // The flag is raised under the same lock d() and e() use, and before h() is called.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.h();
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

   public ImageOverlayBinding(View root) {
      // Three slots: slot 0 plus the two mapped ids.
      this(root, g(root, 3, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362238, 1);
      sViewIds.put(2131362213, 2);
   }
}
