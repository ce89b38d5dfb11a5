/*
 * Binds a layout holding a ViewPager2 to ActivityMainBinding. mapBindings fills a 22-slot array
 * from root, and sixteen slots are cast and passed to the superclass constructor. Five others, a
 * ConstraintLayout and four RelativeLayouts, are only type-checked. Construction marks the binding
 * dirty and requests a rebind, and with no variables executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import databinding.ActivityMainBinding;

public final class ViewPagerBinding extends ActivityMainBinding {

	/**
	 * 21 ids at slots 1 to 21. Each index here must match the array position cast in the
	 * constructor.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362884, 1);
		viewIndexMap.put(2131362318, 2);
		viewIndexMap.put(2131362880, 3);
		viewIndexMap.put(2131362319, 4);
		viewIndexMap.put(2131362549, 5);
		viewIndexMap.put(2131362296, 6);
		viewIndexMap.put(2131362791, 7);
		viewIndexMap.put(2131362345, 8);
		viewIndexMap.put(2131362551, 9);
		viewIndexMap.put(2131362302, 10);
		viewIndexMap.put(2131362835, 11);
		viewIndexMap.put(2131362327, 12);
		viewIndexMap.put(2131362550, 13);
		viewIndexMap.put(2131362298, 14);
		viewIndexMap.put(2131362808, 15);
		viewIndexMap.put(2131362355, 16);
		viewIndexMap.put(2131362552, 17);
		viewIndexMap.put(2131362304, 18);
		viewIndexMap.put(2131362843, 19);
		viewIndexMap.put(2131362180, 20);
		viewIndexMap.put(2131362615, 21);
	}

	public long mDirtyFlags = -1L;

	public ViewPagerBinding(final View root) {
		// 22 slots: 21 mapped ids plus slot 0 for the root.
		this(root, mapBindings(null, root, 22, null, viewIndexMap));
	}

	private ViewPagerBinding(final View root, final Object[] os) {
		// Several views go in groups of four of one type: image views from slots 6, 14, 10 and 18,
		// linear layouts from 4, 12, 8 and 16, and text views from 7, 15, 11 and 19. Within a
		// group a swapped slot still compiles but binds the wrong view.
		super(root, (FrameLayout) os[20], (ImageView) os[6], (ImageView) os[14], (ImageView) os[10],
				(ImageView) os[18], (LinearLayout) os[4], (LinearLayout) os[12], (LinearLayout) os[8],
				(LinearLayout) os[16], (FrameLayout) os[21], (TextView) os[7], (TextView) os[15],
				(TextView) os[11], (TextView) os[19], (View) os[3], (ViewPager2) os[1]);

		// Views without a field of their own are still checked for their expected type
		ConstraintLayout.class.cast(os[2]);
		RelativeLayout.class.cast(os[5]);
		RelativeLayout.class.cast(os[13]);
		RelativeLayout.class.cast(os[9]);
		RelativeLayout.class.cast(os[17]);

		((ConstraintLayout) os[0]).setTag(null);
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
