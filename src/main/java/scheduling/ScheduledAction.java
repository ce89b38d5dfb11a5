package scheduling;

/** Thin interface under the name the first-commit lines use: the decorated Runnable that an RxJava Scheduler task runs. */
public interface ScheduledAction extends Runnable {
}
