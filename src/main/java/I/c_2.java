package I;

/** Thin class under the name the first-commit lines use: androidx.core.graphics.ColorUtils (e = setAlphaComponent). */
public final class c_2 {
    private c_2() {
    }

    public static int e(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
