/*
 * Wires the web-tab screen's sixteen mapped views into WebTabBinding and tracks one pending-rebind
 * flag. The public constructor has mapBindings place each view in a seventeen-slot array, at the
 * slot that sViewIds gives its id. The private constructor casts the slots and passes them up in
 * the superclass order. It then tags the root and marks the binding dirty with invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelio.videodownloader.R;

/**
 * Binding of activity_web_tab with no bound expressions, so executeBindings() only clears
 * dirtyFlags.
 */
public final class ActivityWebTabBinding extends WebTabBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   public ActivityWebTabBinding(View root) {
      // Seventeen slots: slot 0, the root, plus the sixteen mapped ids.
      this(root, mapBindings(null, root, 17, null, sViewIds));
   }

   private ActivityWebTabBinding(View root, Object[] bindings) {
      // The order here is the superclass parameter order, not slot order: edt_address from slot 4
      // comes first, then iv_back from slot 8, then iv_close from slot 2. Changing a slot number
      // below means changing the matching index here too.
      super(root, (EditText)bindings[4], (ImageView)bindings[8], (ImageView)bindings[2], (FrameLayout)bindings[14], (ConstraintLayout)bindings[1], (FrameLayout)bindings[16], (TextView)bindings[6], (ImageView)bindings[11], (ImageView)bindings[5], (ImageView)bindings[7], (ProgressBar)bindings[13], (ImageView)bindings[9], (ImageView)bindings[10], (ImageView)bindings[12], (TextView)bindings[3], (FrameLayout)bindings[15]);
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
         // One flag value covers the whole layout, since no expression depends on a variable.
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

   // fragment_container, where the download progress fragment goes, needs no slot.
   static {
      // Slots run from 1 to 16 with none repeated. A new id needs a new slot and a larger count in
      // the public constructor.
      sViewIds.put(R.id.layout_toolbar, 1);
      sViewIds.put(R.id.iv_close, 2);
      sViewIds.put(R.id.tv_title, 3);
      sViewIds.put(R.id.edt_address, 4);
      sViewIds.put(R.id.iv_favicon, 5);
      sViewIds.put(R.id.tv_detected_count, 6);
      sViewIds.put(R.id.iv_favorite, 7);
      sViewIds.put(R.id.iv_back, 8);
      sViewIds.put(R.id.iv_reload, 9);
      sViewIds.put(R.id.iv_share, 10);
      sViewIds.put(R.id.iv_downloads, 11);
      sViewIds.put(R.id.iv_tabs, 12);
      sViewIds.put(R.id.progress_bar, 13);
      sViewIds.put(R.id.layout_web_content, 14);
      sViewIds.put(R.id.layout_web_view, 15);
      sViewIds.put(R.id.layout_custom_view, 16);
   }
}
