/*
 * Holds the colours and Paint objects for drawing a shadow. setShadowColor derives three alpha
 * levels from one colour and gives the strongest one to shadowPaint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaint {

    /**
     * Fractions in rising order from 0 to 1. The four-stop array repeats 0, so its first two stops
     * share one position.
     */
    public static final float[] threeStopPositions = new float[]{0F, 0.5F, 1F};
    public static final int[] threeStopColors = new int[3];

    public static final float[] fourStopPositions = new float[]{0F, 0F, 0.5F, 1F};
    public static final int[] fourStopColors = new int[4];

    public int startColor;
    public int middleColor;
    public int endColor;
    public final Path shadowPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint copyPaint;

    public ShadowPaint() {
        // Field initializers have already created shadowPaint, so this call can set its colour.
        // For black, start becomes 0x44000000 (alpha 68), middle 0x14000000 and end fully
        // transparent.
        setShadowColor(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is made after the style is set, so it starts with the same dither flag and fill
        // style.
        copyPaint = new Paint(blurPaint);
    }

    public final void setShadowColor(int shadowColor) {
        this.startColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.middleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        shadowPaint.setColor(startColor);
    }

}
