package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelio.videodownloader.R;

import binding.TabsBinding;

/**
 * Binding of activity_tabs with no bound expressions. DataBinderMapperImpl maps the views
 * itself, raises dirtyFlags and tags the root.
 */
public final class ActivityTabsBinding extends TabsBinding {
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

   public long dirtyFlags;

   public ActivityTabsBinding(View root, FrameLayout frame, ImageView btnClose, ConstraintLayout rootLayout, RecyclerView rvTabs, FrameLayout frNative, TextView btnAddTab, TextView tvTabNumber) {
      super(root, frame, btnClose, rootLayout, rvTabs, frNative, btnAddTab, tvTabNumber);
   }

   // The mapper reaches the protected mapBindings through here.
   public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
      return mapBindings(null, root, numBindings, null, viewsWithIds);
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

   // Slot 0 is the root; the mapper casts slots 1 and 2 without keeping them.
   static {
      viewsWithIds.put(R.id.toolbar, 1);
      viewsWithIds.put(R.id.layout_header, 2);
      viewsWithIds.put(R.id.iv_close, 3);
      viewsWithIds.put(R.id.tv_tab_number, 4);
      viewsWithIds.put(R.id.btn_add_tab, 5);
      viewsWithIds.put(R.id.rv_tabs, 6);
      viewsWithIds.put(R.id.fr_banner, 7);
      viewsWithIds.put(R.id.fr_native, 8);
   }
}
