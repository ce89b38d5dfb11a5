package wrapper;

import android.content.Context;

/**
 * Thin class under the name the app's code uses: androidx.appcompat.view.ContextThemeWrapper, with its
 * theme resource (getThemeResId()) readable as the field themeResId.
 */
public class ThemeWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    public int themeResId;

    public ThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeResId = getThemeResId();
    }
}
