package rx;

/** Thin class under the name the first-commit lines use: io.reactivex.rxjava3.core.Scheduler. */
public abstract class TaskScheduler extends io.reactivex.rxjava3.core.Scheduler {
}
