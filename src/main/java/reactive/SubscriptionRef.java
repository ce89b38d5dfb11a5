package reactive;

/** Thin interface under the name the first-commit lines use: io.reactivex.rxjava3.disposables.Disposable. */
public interface SubscriptionRef extends io.reactivex.rxjava3.disposables.Disposable {
}
