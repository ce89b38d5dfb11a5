package app.scheduler;

import errors.ExceptionUtil;

import rx.TaskScheduler;

public abstract class SchedulerHolder {

    public static final TaskScheduler scheduler;

    static {
        TaskScheduler result;
        // The scheduler is obtained through the callable, which reads
        // MainThreadScheduler.mainThread.
        SchedulerCallable callable = new SchedulerCallable();
        try {
            result = (TaskScheduler) callable.call();
            if (result == null)
                throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable error) {
            // An exception thrown here fails class initialization. Every later access to this
            // class then fails too.
            throw ExceptionUtil.wrap(error);
        }
        scheduler = result;
    }
}
