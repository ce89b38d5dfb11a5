/*
 * Binds a layout that has no data variables. The public constructor has mapBindings walk the
 * root's view tree into a 13-slot array, using sViewIds to place each view with an id at its slot.
 * The private constructor then hands those slots to the parent as typed views. The dirty flag
 * starts at 1, so the first scheduled pass runs executeBindings, which only clears it;
 * hasPendingBindings reads the same flag under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardDetailBinding extends LanguageLayoutBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   /**
    * Bit mask of pending work; -1 marks every bit dirty until the constructor narrows it to the
    * single bit this layout uses.
    */
   public long dirtyFlags = -1L;

   private CardDetailBinding(View root, Object[] bindings) {
      // Slot 0 is the root; for example, slot 11 becomes the first view argument as a FrameLayout.
      // Any cast throws ClassCastException if the layout's view at that id has another type.
      super(root, (FrameLayout)bindings[11], (ImageView)bindings[8], (ImageView)bindings[5], (ImageView)bindings[9], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[6], (RecyclerView)bindings[10], (FrameLayout)bindings[12], (TextView)bindings[4], (TextView)bindings[7]);
      ConstraintLayout frame = (ConstraintLayout)bindings[2];
      CardView item = (CardView)bindings[1];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // The flag is set under the lock that executeBindings and hasPendingBindings also take, so a
      // rebind on another thread sees a consistent value.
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

   public CardDetailBinding(View root) {
      // 13 slots: slot 0 for the root plus the twelve ids in sViewIds at slots 1 to 12.
      this(root, mapBindings(null, root, 13, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362683, 1);
      sViewIds.put(2131362361, 2);
      sViewIds.put(2131362336, 3);
      sViewIds.put(2131362819, 4);
      sViewIds.put(2131361936, 5);
      sViewIds.put(2131362337, 6);
      sViewIds.put(2131362820, 7);
      sViewIds.put(2131361930, 8);
      sViewIds.put(2131361937, 9);
      sViewIds.put(2131362402, 10);
      sViewIds.put(2131361863, 11);
      sViewIds.put(2131362615, 12);
   }
}
