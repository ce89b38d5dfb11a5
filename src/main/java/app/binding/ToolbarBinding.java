/*
 * Binds one layout to ControlBarBinding. mapBindings fills a 14-slot array from root using the id
 * map, six slots become the superclass fields, and seven others, one of them a LinearLayoutCompat,
 * are only type-checked. Construction marks the binding dirty and requests a rebind. Since the
 * layout binds no data, executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ControlBarBinding {

	/**
	 * 13 ids for slots 1 to 13; slot 0 is left for the root.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362683, 1);
		viewIndexMap.put(2131362361, 2);
		viewIndexMap.put(2131362390, 3);
		viewIndexMap.put(2131362253, 4);
		viewIndexMap.put(2131362869, 5);
		viewIndexMap.put(2131362269, 6);
		viewIndexMap.put(2131361925, 7);
		viewIndexMap.put(2131362387, 8);
		viewIndexMap.put(2131362251, 9);
		viewIndexMap.put(2131361924, 10);
		viewIndexMap.put(2131361952, 11);
		viewIndexMap.put(2131361863, 12);
		viewIndexMap.put(2131362615, 13);
	}

	public long mDirtyFlags = -1L;

	public ToolbarBinding(final View root) {
		// 14 slots: the 13 mapped ids plus the root.
		this(root, mapBindings(null, root, 14, null, viewIndexMap));
	}

	private ToolbarBinding(final View root, final Object[] os) {
		// os[10] becomes prevButton and os[7] becomes nextButton, because ControlBarBinding takes
		// prevButton first. Both are AppCompatImageButton, so swapping them would compile but bind
		// the wrong button.
		super(root, (FrameLayout) os[12], (AppCompatImageButton) os[10], (AppCompatImageButton) os[7],
				(TextView) os[11], (ConstraintLayout) os[8], (FrameLayout) os[13]);

		// Views without a field of their own are still checked for their expected type
		ImageView.class.cast(os[9]);
		ImageView.class.cast(os[4]);
		ImageView.class.cast(os[6]);
		ConstraintLayout.class.cast(os[2]);
		LinearLayoutCompat.class.cast(os[3]);
		LinearLayout.class.cast(os[1]);
		TextView.class.cast(os[5]);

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
