package app.scheduler;

import disposables.Cancellable;

import rx.SchedulerWorker;

import scheduling.ScheduledAction;

import util.RuntimeChecks;

import android.os.Handler;

/**
 * Cancellable task with two roles chosen by kind. Kind 0 is a Handler post. Kind 1 runs on behalf
 * of a worker and shares that worker's lifetime.
 */
public final class ScheduledRunnable implements Runnable, Cancellable {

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
                ((SchedulerWorker) target).dispose();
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
                    // There is no disposed check here. Errors are reported and not rethrown, so
                    // the looper keeps running.
                    runnable.run();
                } catch (Throwable error) {
                    RuntimeChecks.onError(error);
                }
                return;
            default:
                // The task is skipped once disposed. An error disposes the whole worker, is
                // reported, and is then rethrown.
                if (!disposed) {
                    try {
                        runnable.run();
                    } catch (Throwable error) {
                        dispose();
                        RuntimeChecks.onError(error);
                        throw error;
                    }
                }
                return;
        }
    }

    public ScheduledRunnable(ScheduledAction action, SchedulerWorker worker) {
        kind = 1;
        runnable = action;
        target = worker;
    }
}
