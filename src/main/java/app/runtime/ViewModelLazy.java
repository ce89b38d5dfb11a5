package app.runtime;

/** Thin class under the name the app's code uses: throwOnFailure = kotlin.ResultKt.throwOnFailure. */
public final class ViewModelLazy {
    private ViewModelLazy() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
