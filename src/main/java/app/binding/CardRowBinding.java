/*
 * Binds a row layout that has no data variables. mapBindings fills a 10-slot array from the root's
 * views through sViewIds, and the private constructor passes the typed slots to the parent. A
 * dirty flag set to 1 makes the first scheduled pass call executeBindings, which clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardRowBinding extends GuideBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   private CardRowBinding(View root, Object[] bindings) {
      // Slot 0, the root ConstraintLayout, goes to the parent along with the id-mapped slots; a
      // type mismatch at any slot throws ClassCastException.
      super(root, (ImageView)bindings[3], (FrameLayout)bindings[8], (ImageView)bindings[5], (ImageView)bindings[7], (ConstraintLayout)bindings[0], (FrameLayout)bindings[9], (TextView)bindings[4], (TextView)bindings[6]);
      ConstraintLayout frame = (ConstraintLayout)bindings[2];
      CardView item = (CardView)bindings[1];
      // Clears the plain tag on the parent's container view before setRootTag attaches this
      // binding to the root.
      this.container.setTag((Object)null);
      this.setRootTag(root);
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

   public CardRowBinding(View root) {
      // 10 slots: the root at 0 and nine mapped ids at 1 to 9.
      this(root, mapBindings(null, root, 10, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362683, 1);
      sViewIds.put(2131362361, 2);
      sViewIds.put(2131361930, 3);
      sViewIds.put(2131362847, 4);
      sViewIds.put(2131362267, 5);
      sViewIds.put(2131362848, 6);
      sViewIds.put(2131362268, 7);
      sViewIds.put(2131362180, 8);
      sViewIds.put(2131362615, 9);
   }
}
