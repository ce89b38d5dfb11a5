package k3;

/** Thin class under the name the first-commit lines use: u0 = io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal. */
public final class S_2 {
    private S_2() {
    }

    public static void u0(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    }
}
