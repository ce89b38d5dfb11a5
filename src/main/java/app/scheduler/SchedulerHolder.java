/*
 * Holds a Scheduler fetched once from SchedulerCallable while the class initializes. A null result
 * becomes a NullPointerException, and any failure is rethrown through Exceptions.propagate, which
 * fails class initialization.
 */
package app.scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerHolder {

    public static final Scheduler scheduler;

    static {
        Scheduler result;
        SchedulerCallable callable = new SchedulerCallable();
        try {
            result = (Scheduler) callable.call();
            if (result == null)
                throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable error) {
            throw Exceptions.propagate(error);
        }
        scheduler = result;
    }
}
