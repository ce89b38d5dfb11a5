package noop;

import disposables.Cancellable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/** Thin enum under the name the first-commit lines use: RxJava's EmptyDisposable.INSTANCE, as a Cancellable. */
public enum NoOpCancellable implements Cancellable {
    INSTANCE;

    @Override
    public void dispose() {
        EmptyDisposable.INSTANCE.dispose();
    }

    @Override
    public boolean isDisposed() {
        return EmptyDisposable.INSTANCE.isDisposed();
    }
}
