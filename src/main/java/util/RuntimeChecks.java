package util;

/** Thin class under the name the first-commit lines use: onError = io.reactivex.rxjava3.plugins.RxJavaPlugins.onError. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void onError(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
    }
}
