/*
 * Posts tasks to one Handler so that they can all be cancelled together. Each task message carries
 * this worker as its obj token, so dispose removes every pending task in one call. The volatile
 * flag is read before posting and again after, so a task scheduled while the worker is being
 * disposed does not stay queued.
 */
package app.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {

    public final Handler handler;
    public final boolean async;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // This removes every queued message whose obj is this worker, and schedule sets that on
        // each message it posts.
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null)
            throw new NullPointerException("run == null");
        if (timeUnit == null)
            throw new NullPointerException("unit == null");
        if (this.disposed)
            return Disposable.disposed();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        Message message = Message.obtain(this.handler, scheduledRunnable);
        // The worker is the token that dispose later passes to removeCallbacksAndMessages.
        message.obj = this;
        if (this.async)
            message.setAsynchronous(true);
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        // This covers a dispose that ran between the first check and the post: the task just
        // posted is taken back out and the caller gets an already-disposed result.
        if (this.disposed) {
            this.handler.removeCallbacks(scheduledRunnable);
            return Disposable.disposed();
        }
        return scheduledRunnable;
    }
}
