package helpers;

/** Thin class under the name the app's code uses: throwOnFailure = kotlin.ResultKt.throwOnFailure. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
