/*
 * Supplies the shared main-thread HandlerScheduler when SchedulerHolder initializes.
 */
package app.scheduler;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {
    @Override
    public final Object call() {
        return MainThreadScheduler.mainThread;
    }
}
