/*
 * Binds the pager screen, which has no data variables. mapBindings fills an 8-slot array from the
 * root's views through sViewIds. The private constructor passes five typed slots to PagerBinding,
 * with slot 1 as the ViewPager2 and slot 3 as the indicator. A flag set to 1 under lock plus a
 * requested rebind lead to executeBindings, which clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerScreenBinding extends PagerBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   private PagerScreenBinding(View root, Object[] bindings) {
      super(root, (FrameLayout)bindings[6], (DotsIndicator)bindings[3], (FrameLayout)bindings[7], (TextView)bindings[5], (ViewPager2)bindings[1]);
      LinearLayout linearLayout = (LinearLayout)bindings[4];
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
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

   public PagerScreenBinding(View root) {
      // 8 slots: the root at 0 plus seven ids at 1 to 7.
      this(root, mapBindings(null, root, 8, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362884, 1);
      sViewIds.put(2131362562, 2);
      sViewIds.put(2131362068, 3);
      sViewIds.put(2131362379, 4);
      sViewIds.put(2131362846, 5);
      sViewIds.put(2131361863, 6);
      sViewIds.put(2131362615, 7);
   }
}
