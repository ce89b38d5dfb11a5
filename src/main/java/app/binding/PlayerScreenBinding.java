/*
 * Binds a second player layout to PlayerControlsBinding. The view-id map gives slot numbers,
 * mapBindings fills a 24-slot array from root, and the constructor casts all twenty-three mapped
 * slots to superclass fields. Unlike PlayerOverlayBinding, bufferingOverlay and infoContainer get
 * slots here, and no slot is only type-checked. Construction then marks the binding dirty and
 * requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.slider.Slider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class PlayerScreenBinding extends PlayerControlsBinding {

	/**
	 * 23 ids at slots 1 to 23. The slot numbers are array indices in the constructor, so changing
	 * an entry here means changing the matching cast too.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362361, 1);
		viewIndexMap.put(2131362825, 2);
		viewIndexMap.put(2131361930, 3);
		viewIndexMap.put(2131361943, 4);
		viewIndexMap.put(2131362365, 5);
		viewIndexMap.put(2131362530, 6);
		viewIndexMap.put(2131362382, 7);
		viewIndexMap.put(2131362381, 8);
		viewIndexMap.put(2131361946, 9);
		viewIndexMap.put(2131362845, 10);
		viewIndexMap.put(2131361947, 11);
		viewIndexMap.put(2131361944, 12);
		viewIndexMap.put(2131361942, 13);
		viewIndexMap.put(2131362851, 14);
		viewIndexMap.put(2131362570, 15);
		viewIndexMap.put(2131362809, 16);
		viewIndexMap.put(2131361950, 17);
		viewIndexMap.put(2131361954, 18);
		viewIndexMap.put(2131362526, 19);
		viewIndexMap.put(2131362331, 20);
		viewIndexMap.put(2131362238, 21);
		viewIndexMap.put(2131362179, 22);
		viewIndexMap.put(2131362615, 23);
	}

	public long mDirtyFlags = -1L;

	public PlayerScreenBinding(final View root) {
		this(root, mapBindings(null, root, 24, null, viewIndexMap));
	}

	private PlayerScreenBinding(final View root, final Object[] os) {
		// Casts follow the superclass parameter order. For example, os[22] becomes
		// bufferingOverlay and os[23] infoContainer, the two fields that PlayerOverlayBinding
		// leaves null.
		super(root, (ImageView) os[3], (ImageButton) os[13], (ImageView) os[4], (ImageButton) os[12],
				(ImageButton) os[9], (ImageButton) os[11], (ImageButton) os[17], (ImageButton) os[18],
				(FrameLayout) os[22], (ImageView) os[21], (ConstraintLayout) os[20], (ConstraintLayout) os[1],
				(ConstraintLayout) os[5], (ConstraintLayout) os[8], (ConstraintLayout) os[7],
				(CircularProgressBar) os[19], (PlayerView) os[6], (Slider) os[15], (FrameLayout) os[23],
				(TextView) os[16], (TextView) os[2], (TextView) os[10], (TextView) os[14]);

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
