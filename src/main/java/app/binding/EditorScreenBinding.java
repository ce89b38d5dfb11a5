/*
 * Binds one layout to FabListBinding. The static map gives each view id a slot in the array that
 * mapBindings fills from root, and the private constructor casts those slots to the superclass's
 * typed fields. Slot 0 is the root ConstraintLayout. Construction ends by marking the binding
 * dirty and requesting a rebind. Since the layout has no variables, executeBindings only clears
 * that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EditorScreenBinding extends FabListBinding {

	/**
	 * Keys are view ids and values are slot indices from 1 to 31. mapBindings puts each view found
	 * under root at its slot, so an index here must match the array position cast in the
	 * constructor.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	static {
		viewIndexMap.put(2131362683, 1);
		viewIndexMap.put(2131362361, 2);
		viewIndexMap.put(2131362310, 3);
		viewIndexMap.put(2131362232, 4);
		viewIndexMap.put(2131362852, 5);
		viewIndexMap.put(2131362252, 6);
		viewIndexMap.put(2131362354, 7);
		viewIndexMap.put(2131362235, 8);
		viewIndexMap.put(2131362859, 9);
		viewIndexMap.put(2131362234, 10);
		viewIndexMap.put(2131362391, 11);
		viewIndexMap.put(2131362228, 12);
		viewIndexMap.put(2131362283, 13);
		viewIndexMap.put(2131362261, 14);
		viewIndexMap.put(2131362090, 15);
		viewIndexMap.put(2131362227, 16);
		viewIndexMap.put(2131362333, 17);
		viewIndexMap.put(2131362827, 18);
		viewIndexMap.put(2131362263, 19);
		viewIndexMap.put(2131362543, 20);
		viewIndexMap.put(2131362341, 21);
		viewIndexMap.put(2131362803, 22);
		viewIndexMap.put(2131362160, 23);
		viewIndexMap.put(2131362353, 24);
		viewIndexMap.put(2131362886, 25);
		viewIndexMap.put(2131362392, 26);
		viewIndexMap.put(2131362844, 27);
		viewIndexMap.put(2131362383, 28);
		viewIndexMap.put(2131362802, 29);
		viewIndexMap.put(2131362179, 30);
		viewIndexMap.put(2131362615, 31);
	}

	/**
	 * Starts at -1, with all bits set, and the constructor then sets it to 1. Any non-zero value
	 * makes hasPendingBindings report a pending rebind.
	 */
	public long mDirtyFlags = -1L;

	public EditorScreenBinding(final View root) {
		// The 32 is the array size: 31 mapped ids use slots 1 to 31 and slot 0 holds the root.
		// Adding a view needs a new map entry and a larger count.
		this(root, mapBindings(null, root, 32, null, viewIndexMap));
	}

	private EditorScreenBinding(final View root, final Object[] os) {
		// Arguments follow FabListBinding's parameter order, not slot order: os[23] becomes
		// addButton, os[30] emptyContainer, and so on. A view of the wrong type fails here with a
		// ClassCastException.
		super(root, (FloatingActionButton) os[23], (FrameLayout) os[30], (ImageView) os[4], (ImageView) os[10],
				(ImageView) os[8], (ImageView) os[6], (ImageView) os[19], (ConstraintLayout) os[3],
				(LinearLayout) os[21], (ConstraintLayout) os[24], (ConstraintLayout) os[7], (LinearLayout) os[28],
				(LinearLayout) os[26], (RecyclerView) os[20], (FrameLayout) os[31], (TextView) os[18],
				(TextView) os[9], (View) os[25]);

		// Views without a field of their own are still checked for their expected type
		AppCompatEditText.class.cast(os[15]);
		AppCompatImageView.class.cast(os[16]);
		AppCompatImageView.class.cast(os[12]);
		ImageView.class.cast(os[14]);
		LinearLayout.class.cast(os[13]);
		ConstraintLayout.class.cast(os[17]);
		ConstraintLayout.class.cast(os[2]);
		ConstraintLayout.class.cast(os[11]);
		CardView.class.cast(os[1]);
		TextView.class.cast(os[29]);
		TextView.class.cast(os[22]);
		TextView.class.cast(os[27]);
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
