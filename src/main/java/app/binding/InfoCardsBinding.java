/*
 * Binds one layout to InfoCardsBindingBase. The static map assigns each view id a slot, and
 * mapBindings fills a 30-slot array from root. The private constructor then hands twenty-two typed
 * views, including the root at slot 0, to the superclass. The remaining slots are only
 * type-checked. The binding then marks itself dirty and requests a rebind, which only clears the
 * flag because the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class InfoCardsBinding extends InfoCardsBindingBase {

	/**
	 * Each id maps to one slot from 1 to 29. The same numbers are array indices in the private
	 * constructor, so renumbering an entry here means changing its cast there as well.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362683, 1);
		viewIndexMap.put(2131362361, 2);
		viewIndexMap.put(2131362232, 3);
		viewIndexMap.put(2131362260, 4);
		viewIndexMap.put(2131362324, 5);
		viewIndexMap.put(2131362248, 6);
		viewIndexMap.put(2131362805, 7);
		viewIndexMap.put(2131362817, 8);
		viewIndexMap.put(2131362389, 9);
		viewIndexMap.put(2131362085, 10);
		viewIndexMap.put(2131362086, 11);
		viewIndexMap.put(2131362087, 12);
		viewIndexMap.put(2131362088, 13);
		viewIndexMap.put(2131362308, 14);
		viewIndexMap.put(2131361914, 15);
		viewIndexMap.put(2131361915, 16);
		viewIndexMap.put(2131361916, 17);
		viewIndexMap.put(2131361917, 18);
		viewIndexMap.put(2131361918, 19);
		viewIndexMap.put(2131361919, 20);
		viewIndexMap.put(2131361920, 21);
		viewIndexMap.put(2131361921, 22);
		viewIndexMap.put(2131361922, 23);
		viewIndexMap.put(2131361955, 24);
		viewIndexMap.put(2131361913, 25);
		viewIndexMap.put(2131361949, 26);
		viewIndexMap.put(2131362813, 27);
		viewIndexMap.put(2131362180, 28);
		viewIndexMap.put(2131362615, 29);
	}

	public long mDirtyFlags = -1L;

	public InfoCardsBinding(final View root) {
		// 30 slots: 29 mapped ids plus slot 0 for the root.
		this(root, mapBindings(null, root, 30, null, viewIndexMap));
	}

	private InfoCardsBinding(final View root, final Object[] os) {
		// Unlike the other bindings here, the root os[0] is passed to the superclass as a typed
		// ConstraintLayout instead of only having its tag cleared.
		super(root, (TextView) os[25], (TextView) os[15], (TextView) os[16], (TextView) os[17],
				(TextView) os[18], (TextView) os[19], (TextView) os[20], (TextView) os[21], (TextView) os[22],
				(TextView) os[23], (ImageView) os[26], (ImageView) os[10], (ImageView) os[11],
				(ImageView) os[12], (ImageView) os[13], (FrameLayout) os[28], (ImageView) os[3],
				(ConstraintLayout) os[0], (FrameLayout) os[29], (TextView) os[7], (TextView) os[27],
				(TextView) os[8]);

		// Views without a field of their own are still checked for their expected type
		ImageView.class.cast(os[24]);
		ImageView.class.cast(os[6]);
		ImageView.class.cast(os[4]);
		CardView.class.cast(os[14]);
		ConstraintLayout.class.cast(os[5]);
		ConstraintLayout.class.cast(os[2]);
		LinearLayout.class.cast(os[9]);
		CardView.class.cast(os[1]);

		// Clears the tag on the inherited rootLayout. setRootTag then stores this binding on root
		// so it can be looked up from that view later.
		rootLayout.setTag(null);
		setRootTag(root);

		synchronized(this) {
			mDirtyFlags = 1L;
		}
		
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return !(mDirtyFlags == 0L);
		}
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	// Marks everything dirty and schedules a rebind.
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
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
}
