/*
 * Wires the select-video screen's views into SelectVideoBinding and tracks one pending-rebind
 * flag. The public constructor has mapBindings fill a twelve-slot array, placing each view at the
 * slot that sViewIds gives its id. The private constructor then casts each slot and passes the
 * views up. It tags the root and calls invalidateAll. From then on, hasPendingBindings stays true
 * until executeBindings sets dirtyFlags back to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallelio.videodownloader.R;

/**
 * Binding of activity_select_video with no bound expressions, so executeBindings() only clears
 * dirtyFlags.
 */
public final class ActivitySelectVideoBinding extends SelectVideoBinding {
   /**
    * Filled by the static block before any instance exists. Each value is the array slot where
    * mapBindings puts that view.
    */
   public static final SparseIntArray sViewIds = new SparseIntArray();

   /**
    * Any nonzero value means a rebind is pending. invalidateAll sets 1 and executeBindings sets 0.
    */
   public long dirtyFlags = -1L;

   public ActivitySelectVideoBinding(View root) {
      // Twelve slots: slot 0, the root, plus the eleven mapped ids.
      this(root, mapBindings(null, root, 12, null, sViewIds));
   }

   private ActivitySelectVideoBinding(View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order: slot 11 (fr_ads) goes
      // first and slot 4 (tab_layout) goes last. A view whose type differs from its cast throws
      // ClassCastException here.
      super(root, (FrameLayout)bindings[11], (ImageView)bindings[1], (ConstraintLayout)bindings[5], (TextView)bindings[2], (ConstraintLayout)bindings[7], (ImageView)bindings[3], (LinearLayout)bindings[9], (ConstraintLayout)bindings[8], (RecyclerView)bindings[6], (LinearLayout)bindings[10], (TabLayout)bindings[4]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Setting 1 rather than combining bits is enough, because the layout has only one dirty
         // state.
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

   static {
      sViewIds.put(R.id.iv_close, 1);
      sViewIds.put(R.id.tv_count, 2);
      sViewIds.put(R.id.iv_select, 3);
      sViewIds.put(R.id.tab_layout, 4);
      sViewIds.put(R.id.layout_list, 5);
      sViewIds.put(R.id.rv_videos, 6);
      sViewIds.put(R.id.layout_empty, 7);
      sViewIds.put(R.id.layout_selection, 8);
      sViewIds.put(R.id.layout_left, 9);
      sViewIds.put(R.id.layout_right, 10);
      sViewIds.put(R.id.fr_ads, 11);
   }
}
