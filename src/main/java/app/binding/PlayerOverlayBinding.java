/*
 * Binds a player layout to PlayerControlsBinding. mapBindings fills a 24-slot array from root
 * using the view-id map, and the private constructor casts the slots to the types the superclass
 * expects. Two CardView slots are only type-checked. Construction marks the binding dirty and
 * requests a rebind, and executeBindings just clears the flag because the layout binds no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.slider.Slider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class PlayerOverlayBinding extends PlayerControlsBinding {

	/**
	 * 23 ids map to slots 1 to 23. Several of these ids also appear in PlayerScreenBinding's map
	 * at different slots, so slot numbers cannot be copied between the two classes.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362365, 1);
		viewIndexMap.put(2131362035, 2);
		viewIndexMap.put(2131362530, 3);
		viewIndexMap.put(2131362381, 4);
		viewIndexMap.put(2131361946, 5);
		viewIndexMap.put(2131361947, 6);
		viewIndexMap.put(2131361944, 7);
		viewIndexMap.put(2131362382, 8);
		viewIndexMap.put(2131362851, 9);
		viewIndexMap.put(2131362570, 10);
		viewIndexMap.put(2131362809, 11);
		viewIndexMap.put(2131361950, 12);
		viewIndexMap.put(2131361954, 13);
		viewIndexMap.put(2131362845, 14);
		viewIndexMap.put(2131361942, 15);
		viewIndexMap.put(2131362526, 16);
		viewIndexMap.put(2131362331, 17);
		viewIndexMap.put(2131362028, 18);
		viewIndexMap.put(2131362238, 19);
		viewIndexMap.put(2131362361, 20);
		viewIndexMap.put(2131362825, 21);
		viewIndexMap.put(2131361930, 22);
		viewIndexMap.put(2131361943, 23);
	}

	public long mDirtyFlags = -1L;

	public PlayerOverlayBinding(final View root) {
		// 24 slots: slot 0 is the root ConstraintLayout and slots 1 to 23 come from the map.
		this(root, mapBindings(null, root, 24, null, viewIndexMap));
	}

	private PlayerOverlayBinding(final View root, final Object[] os) {
		// The two nulls fill bufferingOverlay and infoContainer, for which no slot is mapped, so
		// those fields stay null in this binding. The other arguments follow the superclass order,
		// for example os[22] to coverImage and os[15] to playPauseButton.
		super(root, (ImageView) os[22], (ImageButton) os[15], (ImageView) os[23], (ImageButton) os[7],
				(ImageButton) os[5], (ImageButton) os[6], (ImageButton) os[12], (ImageButton) os[13], null,
				(ImageView) os[19], (ConstraintLayout) os[17], (ConstraintLayout) os[20],
				(ConstraintLayout) os[1], (ConstraintLayout) os[4], (ConstraintLayout) os[8],
				(CircularProgressBar) os[16], (PlayerView) os[3], (Slider) os[10], null, (TextView) os[11],
				(TextView) os[21], (TextView) os[14], (TextView) os[9]);

		// Views without a field of their own are still checked for their expected type
		CardView.class.cast(os[18]);
		CardView.class.cast(os[2]);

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
