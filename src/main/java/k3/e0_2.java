package k3;

/** Under the short name its callers use: T0 = kotlin.ResultKt.throwOnFailure. */
public final class e0_2 {
    private e0_2() {
    }

    public static void T0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
