/*
 * Binds a small layout to WebPageBinding. mapBindings fills a 6-slot array from root, slots 3, 5
 * and 4 become the image, container and WebView fields, and slots 1 and 2 are only type-checked.
 * Construction marks the binding dirty and requests a rebind, which only clears the flag here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class WebCardBinding extends WebPageBinding {

	/**
	 * Five ids for slots 1 to 5; slot 0 is the root ConstraintLayout.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362683, 1);
		viewIndexMap.put(2131362310, 2);
		viewIndexMap.put(2131361912, 3);
		viewIndexMap.put(2131362895, 4);
		viewIndexMap.put(2131362615, 5);
	}

	public long mDirtyFlags = -1L;

	public WebCardBinding(final View root) {
		this(root, mapBindings(null, root, 6, null, viewIndexMap));
	}

	private WebCardBinding(final View root, final Object[] os) {
		// WebPageBinding takes image before container, so os[3] comes first even though
		// container's slot is 5.
		super(root, (ImageView) os[3], (FrameLayout) os[5], (WebView) os[4]);

		// Views without a field of their own are still checked for their expected type
		ConstraintLayout.class.cast(os[2]);
		CardView.class.cast(os[1]);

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
