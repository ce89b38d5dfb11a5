/*
 * Wraps a Runnable as a cancellable task in one of two modes, chosen by the constructor used. In
 * Handler mode the task runs and any error goes to RxJavaPlugins, and dispose removes the wrapper
 * from the Handler queue. In worker mode the task is skipped once disposed, and on an error the
 * worker is disposed, the error reported and then rethrown.
 */
package app.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.os.Handler;

public final class ScheduledRunnable implements Runnable, Disposable {

    public volatile boolean disposed;
    public final Runnable runnable;
    public final Object target;
    // 0: posted to a Handler, 1: run on behalf of a worker.
    public final int kind;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        kind = 0;
        target = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((Handler) target).removeCallbacks(this);
                disposed = true;
                return;
            default:
                disposed = true;
                ((Scheduler.Worker) target).dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            default:
                return disposed;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    runnable.run();
                } catch (Throwable error) {
                    // The error is reported to the global RxJava handler and not rethrown, so it
                    // does not escape into the Looper.
                    RxJavaPlugins.onError(error);
                }
                return;
            default:
                // The flag is read once before running, so a dispose during the run does not stop
                // it.
                if (!disposed) {
                    try {
                        runnable.run();
                    } catch (Throwable error) {
                        // A failing task disposes its worker before the error is reported and
                        // rethrown.
                        dispose();
                        RxJavaPlugins.onError(error);
                        throw error;
                    }
                }
                return;
        }
    }

    public ScheduledRunnable(Runnable action, Scheduler.Worker worker) {
        kind = 1;
        runnable = action;
        target = worker;
    }
}
