package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeWrapper;

/**
 * Utility class to obtain themed {@link Context} objects.
 */
public abstract class ThemeUtils {

	public static final int[] THEME_ATTRS = new int[] {
			android.R.attr.theme,
			2130969938
	};

	public static final int[] STYLE_ATTRS = new int[] {
			2130969464
	};

	/**
	 * Returns the given context unchanged when no style resolves, or when it is already a
	 * ThemeWrapper with that style. Otherwise a new ThemeWrapper is returned.
	 */
	public static Context createThemedContext(Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes)
	{
		final TypedArray a = context.obtainStyledAttributes(attrs,
				STYLE_ATTRS,
				defStyleAttr,
				defStyleRes);
		final int styleId = a.getResourceId(0, 0);
		// Recycled right after the read and before the next obtainStyledAttributes call.
		a.recycle();

		final boolean isAlreadyThemed = context instanceof ThemeWrapper
			&& ((ThemeWrapper) context).themeResId == styleId;
		if ((styleId == 0) || isAlreadyThemed) {
			// Style is unset or we're already themed with it, return the original
			return context;
		} else {
			// Otherwise, create a new theme wrapped Context
			ThemeWrapper themedContext = new ThemeWrapper(context, styleId);

			// Now check for the theme attribute
			final TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
			// Index 0 of THEME_ATTRS is android:theme. Index 1 is used only when index 0 resolves
			// to 0.
			int themeId = ta.getResourceId(0, 0);
			final int windowIsFloating = ta.getResourceId(1, 0);

			ta.recycle();

			if (themeId == 0) {
				if (windowIsFloating != 0) {
					themeId = windowIsFloating;
				}
			}
			if (themeId != 0) {
				themedContext.getTheme().applyStyle(themeId, true);
			}

			return themedContext;
		}
	}
}
