package errors;

/** Thin class under the name the first-commit lines use: wrap = io.reactivex.rxjava3.exceptions.Exceptions.propagate. */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    public static RuntimeException wrap(Throwable error) {
        return io.reactivex.rxjava3.exceptions.Exceptions.propagate(error);
    }
}
