/*
 * Animates one horizontal margin of a side sheet's view from a starting value toward 0 as a
 * ValueAnimator advances, choosing the left or the right margin by the edge of the behavior's drag
 * callback.
 */
package app.ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.animation.AnimationMath;

public final class SideSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final SideSheetBehavior behavior;
    public final View view;

    public SideSheetAnimatorUpdateListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams marginParams, int startMargin, View view) {
        this.behavior = behavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SideSheetDragCallback callback = this.behavior.a;
        // AnimationMath.lerp computes the margin from the animated fraction between startMargin
        // and 0; edge 0 writes it to leftMargin and any other edge writes it to rightMargin.
        int c = AnimationMath.lerp(animator.getAnimatedFraction(), this.startMargin, 0);
        switch (callback.edge) {

            case 0:
                this.marginParams.leftMargin = c;
                break;
            default:
                this.marginParams.rightMargin = c;
                break;
        }
        // The layout params are changed in place, so requestLayout is needed for the view to be
        // measured and drawn with the new margin.
        this.view.requestLayout();
    }

}
