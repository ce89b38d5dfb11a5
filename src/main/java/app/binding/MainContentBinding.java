/*
 * Binds the main screen layout, which has no data variables. mapBindings walks the root's view
 * tree into a 20-slot array using sViewIds. The private constructor passes sixteen typed slots to
 * the parent, including slot 0, the root. Four more slots are cast locally, so a changed view type
 * there still fails at construction. The dirty flag is set to 1 under lock and a rebind is
 * requested; that pass calls executeBindings, which clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainContentBinding extends HistoryBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   private MainContentBinding(View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, not slot order: e.g. slot 11 is cast to
      // AppCompatEditText and goes first, while slot 0 goes eleventh.
      super(root, (AppCompatEditText)bindings[11], (FloatingActionButton)bindings[17], (FrameLayout)bindings[18], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[8], (ImageView)bindings[4], (ImageView)bindings[6], (ConstraintLayout)bindings[3], (LinearLayout)bindings[13], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[0], (RecyclerView)bindings[16], (FrameLayout)bindings[19], (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[5]);
      LinearLayout frameBottom = (LinearLayout)bindings[9];
      ConstraintLayout frameTop = (ConstraintLayout)bindings[2];
      ImageView imageView = (ImageView)bindings[10];
      CardView card = (CardView)bindings[1];
      // Clears the plain tag on the parent's container view before setRootTag attaches this
      // binding to the root.
      this.container.setTag((Object)null);
      this.setRootTag(root);
      // Before this assignment the flag is -1 from its initializer; setting it to 1 leaves a
      // single dirty bit for the scheduled pass to clear.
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

   public MainContentBinding(View root) {
      // 20 slots: the root at 0 and nineteen ids at 1 to 19.
      this(root, mapBindings(null, root, 20, null, sViewIds));
   }

   // View ids mapped to their binding indices.
   static {
      sViewIds.put(2131362683, 1);
      sViewIds.put(2131362361, 2);
      sViewIds.put(2131362310, 3);
      sViewIds.put(2131362232, 4);
      sViewIds.put(2131362852, 5);
      sViewIds.put(2131362260, 6);
      sViewIds.put(2131362391, 7);
      sViewIds.put(2131362228, 8);
      sViewIds.put(2131362283, 9);
      sViewIds.put(2131362261, 10);
      sViewIds.put(2131362090, 11);
      sViewIds.put(2131362227, 12);
      sViewIds.put(2131362341, 13);
      sViewIds.put(2131362803, 14);
      sViewIds.put(2131362795, 15);
      sViewIds.put(2131362544, 16);
      sViewIds.put(2131362160, 17);
      sViewIds.put(2131362180, 18);
      sViewIds.put(2131362615, 19);
   }
}
