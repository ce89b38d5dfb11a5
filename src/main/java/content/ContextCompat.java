package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Thin class under the name the app's code uses: androidx.core.content.ContextCompat.getDrawable. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
