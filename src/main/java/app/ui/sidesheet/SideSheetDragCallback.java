/*
 * Supplies the offset and threshold math for dragging and settling a side sheet. Edge 0 uses one
 * set of formulas and any other edge uses their mirror, all built from integer fields of the
 * SideSheetBehavior it holds.
 */
package app.ui.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.sheet.SheetEdgeDelegate;

public final class SideSheetDragCallback extends SheetEdgeDelegate {

    public final SideSheetBehavior sheet;
    public final int edge;

    public SideSheetDragCallback(SideSheetBehavior sheetBehavior, int edge) {
        this.edge = edge;
        this.sheet = sheetBehavior;
    }

    /**
     * On edge 0, with collapsed at -300, expanded at 0 and state -150, (-150+300)/300 gives 0.5;
     * equal offsets divide by zero in float and yield NaN or infinity rather than throwing.
     */
    public final float getSettlingFraction(int state) {
        switch (this.edge) {
            case 0:
                return (float) (state - this.getCollapsedOffset()) / (float) (this.getExpandedOffset() - this.getCollapsedOffset());
            default:
                return (float) (this.getCollapsedOffset() - state) / (float) (this.getCollapsedOffset() - this.getExpandedOffset());
        }

    }

    /**
     * Both branches clamp at 0, and the mirrored edge measures back from the collapsed offset.
     */
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                return Math.max(0, this.sheet.n + this.sheet.o);
            default:
                return Math.max(0, this.getCollapsedOffset() - this.sheet.l - this.sheet.o);
        }

    }

    public final int getCollapsedOffset() {
        switch (this.edge) {
            case 0:
                return -this.sheet.l - this.sheet.o;
            default:
                return this.sheet.m;
        }

    }

    public final boolean isFlungTowardEdge(float yvel) {
        switch (this.edge) {
            case 0:
                return yvel > 0.0F;
            default:
                return yvel < 0.0F;
        }

    }

    /**
     * The mirrored branch uses the integer midpoint: collapsed 1080 and expanded 780 give 930, so
     * a child whose left is 1000 counts as past it.
     */
    public final boolean isReleasedPastThreshold(View child) {
        switch (this.edge) {
            case 0:
                return child.getRight() < (this.getExpandedOffset() - this.getCollapsedOffset()) / 2;
            default:
                return child.getLeft() > (this.getExpandedOffset() + this.getCollapsedOffset()) / 2;
        }

    }

    /**
     * Both edges run the same test: horizontal speed must be greater than vertical speed and above
     * 500.
     */
    public final boolean shouldSettleOnFling(float xvel, float yvel) {
        switch (this.edge) {
            case 0:
                if (Math.abs(xvel) > Math.abs(yvel)) {
                    float speed = (float) Math.abs(xvel);
                    if (speed > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xvel) > Math.abs(yvel)) {
                    float speed = (float) Math.abs(xvel);
                    if (speed > 500) {
                        return true;
                    }
                }
                return false;
        }

    }

    public final boolean isSettlingPastThreshold(View child, float yvel) {
        switch (this.edge) {
            case 0:
                return Math.abs((float) child.getLeft() + yvel * this.sheet.k) > 0.5F;
            default:
                return Math.abs((float) child.getRight() + yvel * this.sheet.k) > 0.5F;
        }

    }
}
