/*
 * Forwards four Kotlin null and equality checks unchanged to kotlin.jvm.internal.Intrinsics, so
 * Java callers get the Kotlin runtime's own exceptions and results.
 */
package runtime;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the package the Java code imports.
 */
public final class Intrinsics {
    /**
     * The class has only static forwarders and is never instantiated.
     */
    private Intrinsics() {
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

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
