package app.util;

import android.view.View;

/** Shows and hides bars and marks filter chips. The flag says whether the change is wanted. */
public final class FilterUtil {
    private FilterUtil() {
    }

    public static void showView(boolean show, View view) {
        if (show) view.setVisibility(View.VISIBLE);
    }

    public static void hideView(boolean hide, View view) {
        if (hide) view.setVisibility(View.GONE);
    }

    public static void setVisible(boolean show, View view) {
        showView(show, view);
    }

    public static void setHidden(boolean hide, View view) {
        hideView(hide, view);
    }

    public static void setChipSelected(boolean selected, View chip) {
        chip.setSelected(selected);
    }

    public static void setChipEnabled(boolean enabled, View chip) {
        chip.setEnabled(enabled);
    }
}
