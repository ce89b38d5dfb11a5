package D7;

/** kotlin.jvm.internal.Intrinsics under the short name its callers use: X checkNotNullParameter, W checkNotNullExpressionValue, c1 throwUninitializedPropertyAccessException, J areEqual, U checkNotNull. */
public class b_2 {
    b_2() {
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
