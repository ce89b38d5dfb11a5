/*
 * Holds one Completable and starts it only when subscribe is called. Each call subscribes anew and
 * returns its own Disposable.
 */
package reactive;

/** A deferred update started by subscribe() (an io.reactivex.rxjava3.core.Completable). */
public final class DeferredAction {
    private final io.reactivex.rxjava3.core.Completable completable;

    public DeferredAction(io.reactivex.rxjava3.core.Completable completable) {
        this.completable = completable;
    }

    public io.reactivex.rxjava3.disposables.Disposable subscribe() {
        return completable.subscribe();
    }
}
