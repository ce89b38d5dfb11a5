package M7;

/** Thin interface under the name the first-commit lines use: io.reactivex.rxjava3.disposables.Disposable (b = dispose). */
public interface c_2 extends io.reactivex.rxjava3.disposables.Disposable {
    default void b() {
        dispose();
    }
}
