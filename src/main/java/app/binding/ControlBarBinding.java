/*
 * Holds typed references to six views of one layout: two frame layouts, two image buttons, a text
 * view and a constraint layout. Each is a public final field, set once in the constructor from
 * views that a subclass locates and passes in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ControlBarBinding extends ViewDataBinding {

	public final FrameLayout container;

	public final AppCompatImageButton nextButton, prevButton;

	public final ConstraintLayout controlsLayout;

	public final FrameLayout frame;

	public final TextView titleText;

	/**
	 * Arguments are positional, and prevButton comes before nextButton here although the fields
	 * declare them the other way round. Subclasses must follow this parameter order.
	 */
	public ControlBarBinding(final View root, final FrameLayout container,
								final AppCompatImageButton prevButton, final AppCompatImageButton nextButton,
								final TextView titleText, final ConstraintLayout controlsLayout,
								final FrameLayout frame) {
		// Registers no binding component and zero observable local fields, so subclasses have
		// nothing to track through onFieldChange.
		super(null, root, 0);

		this.container = container;
		this.prevButton = prevButton;
		this.nextButton = nextButton;
		this.titleText = titleText;
		this.controlsLayout = controlsLayout;
		this.frame = frame;
	}
}
