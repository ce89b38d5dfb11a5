package disposables;

/** Thin interface under the name the first-commit lines use: io.reactivex.rxjava3.disposables.Disposable. */
public interface Cancellable extends io.reactivex.rxjava3.disposables.Disposable {
}
