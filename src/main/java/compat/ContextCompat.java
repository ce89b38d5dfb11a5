/*
 * Static forwarders to androidx.core's ContextCompat that load a drawable or a ColorStateList by
 * resource id for the given context and return the androidx result unchanged.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * androidx.core's ContextCompat under the package the adapters import.
 */
public final class ContextCompat {
    /**
     * The private constructor keeps the class from being built from outside, since it only holds
     * static calls.
     */
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }
}
