/*
 * Binds a text panel layout that has no data variables. mapBindings fills a 7-slot array from the
 * root's views through sViewIds, and the private constructor passes four typed slots to
 * PanelBinding. The dirty flag is set to 1 under lock and a rebind is requested, so the next pass
 * calls executeBindings, which only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelTextBinding extends PanelBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   private PanelTextBinding(View root, Object[] bindings) {
      // Slot 0, the root layout, becomes PanelBinding's container, so the line below that clears
      // container's tag clears the root's.
      super(root, (TextView)bindings[4], (FrameLayout)bindings[5], (ConstraintLayout)bindings[0], (FrameLayout)bindings[6]);
      ConstraintLayout innerLayout = (ConstraintLayout)bindings[3];
      ConstraintLayout outerLayout = (ConstraintLayout)bindings[2];
      LinearLayout linearLayout = (LinearLayout)bindings[1];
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

   public PanelTextBinding(View root) {
      // 7 slots: the root at 0 and six ids at 1 to 6.
      this(root, mapBindings(null, root, 7, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362683, 1);
      sViewIds.put(2131362361, 2);
      sViewIds.put(2131362336, 3);
      sViewIds.put(2131361923, 4);
      sViewIds.put(2131362180, 5);
      sViewIds.put(2131362615, 6);
   }
}
