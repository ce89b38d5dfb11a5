/*
 * A one-shot pre-draw hook that unregisters itself on the view's next pre-draw. Only if the
 * behavior's field a still equals expectedState does it call the behavior's v with the expanded
 * component, the view, a value read from that component, and false.
 */
package ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableComponent;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final ExpandableBehavior behavior;
  public final View view;
  public final int expectedState;
  public final ExpandableComponent expandedComponent;

  public ExpandOnPreDrawListener(
      ExpandableBehavior behavior,
      View view,
      int expectedState,
      ExpandableComponent expandedComponent) {
    this.behavior = behavior;
    this.view = view;
    this.expectedState = expectedState;
    this.expandedComponent = expandedComponent;
  }

  @Override
  public final boolean onPreDraw() {
    // Removing the listener first limits this check to a single run.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    if (behavior.a == expectedState) {
      ExpandableComponent expandedComponent = this.expandedComponent;
      // The component must be both a View and a FloatingActionButton, or a cast throws
      // ClassCastException.
      behavior.v((View) expandedComponent, view, ((FloatingActionButton) expandedComponent).o.a, false);
    }
    // Cancel the current drawing pass.
    return false;
  }
}
