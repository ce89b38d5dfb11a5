/*
 * Runs RxJava work on the thread of one Android Handler. Its workers share that Handler and the
 * async flag, while scheduleDirect posts a ScheduledRunnable as a delayed Message and returns it
 * for cancelling.
 */
package app.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final boolean async = true;

    public HandlerScheduler(Handler handler) { this.handler = handler; }

    @Override
    public final Scheduler.Worker createWorker() { return new HandlerWorker(this.handler, this.async); }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) throw new NullPointerException("unit == null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        Message message = Message.obtain(this.handler, scheduledRunnable);
        // Asynchronous messages are not held back by synchronization barriers in the Looper queue.
        if (this.async) message.setAsynchronous(true);
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }
}
