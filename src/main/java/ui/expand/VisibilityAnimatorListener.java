/*
 * Shows the view when an animation starts if visible is true, and hides it when the animation ends
 * if false, so the view stays on screen throughout either animation.
 */
package ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

  public final boolean visible;

  public final View view;

  public VisibilityAnimatorListener(boolean visible, View view) {
    this.visible = visible;
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (!visible) {
      // INVISIBLE rather than GONE keeps the view's layout space.
      view.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    if (visible) {
      view.setVisibility(View.VISIBLE);
    }
  }
}
