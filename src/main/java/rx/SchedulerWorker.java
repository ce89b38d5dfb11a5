package rx;

/** Thin class under the name the first-commit lines use: io.reactivex.rxjava3.core.Scheduler.Worker. */
public abstract class SchedulerWorker extends io.reactivex.rxjava3.core.Scheduler.Worker {
}
