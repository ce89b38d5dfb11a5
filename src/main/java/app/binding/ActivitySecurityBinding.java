package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelio.videodownloader.R;

/**
 * Binding of activity_security with no bound expressions. DataBinderMapperImpl maps the views
 * itself, raises dirtyFlags and tags the root.
 */
public final class ActivitySecurityBinding extends SecurityBinding {
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

   public long dirtyFlags;

   public ActivitySecurityBinding(View root, AppCompatEditText answerInput, FrameLayout frAds, ImageView backButton, ImageView skipButton, ImageView nextButton, ConstraintLayout rootLayout, FrameLayout contentLayout, TextView titleText) {
      super(root, answerInput, frAds, backButton, skipButton, nextButton, rootLayout, contentLayout, titleText);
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

   // Slot 0 is the root; the mapper casts slots 1, 2 and 8 without keeping them.
   static {
      viewsWithIds.put(R.id.toolbar, 1);
      viewsWithIds.put(R.id.layout_header, 2);
      viewsWithIds.put(R.id.iv_back, 3);
      viewsWithIds.put(R.id.iv_skip, 4);
      viewsWithIds.put(R.id.iv_next, 5);
      viewsWithIds.put(R.id.tv_title, 6);
      viewsWithIds.put(R.id.edt_answer, 7);
      viewsWithIds.put(R.id.layout_answer, 8);
      viewsWithIds.put(R.id.fr_ads, 9);
      viewsWithIds.put(R.id.fr_native, 10);
   }
}
