package D7;

/** Thin class under the second name the first-commit lines use for kotlin.jvm.internal.Intrinsics (X, W, c1, J, U), as D7.b_2. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void X(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void W(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c1(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean J(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void U(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
