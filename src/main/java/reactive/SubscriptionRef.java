package reactive;

/** Thin interface under the name the app's code uses: io.reactivex.rxjava3.disposables.Disposable. */
public interface SubscriptionRef extends io.reactivex.rxjava3.disposables.Disposable {
}
