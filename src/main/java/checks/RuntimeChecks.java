package checks;

import android.content.Context;

import com.tallelio.videodownloader.App;

/**
 * Thin class under the name the app's code uses: the kotlin.jvm.internal.Intrinsics checks,
 * and applicationContext, the app's Context (read once the app has started).
 */
public final class RuntimeChecks {
    public static final Context applicationContext = App.getInstance().getApplicationContext();

    private RuntimeChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
