package helpers;

/** Thin class under the name the first-commit lines use: throwOnFailure = kotlin.ResultKt.throwOnFailure. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
