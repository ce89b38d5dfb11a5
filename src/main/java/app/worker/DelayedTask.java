/*
 * Background worker that waits a fixed time, logs its worker ID and then runs the given action on
 * the worker's thread.
 */
package app.worker;

import com.tp.adx.sdk.common.task.InnerWorker;
import com.tp.adx.sdk.util.InnerLog;

public final class DelayedTask extends InnerWorker {
    public final Runnable action;    // original task to run after delay
    public final long delayMillis;

    public DelayedTask(long delay, Runnable action) {
        super();
        this.delayMillis = delay;
        this.action = action;
    }

    @Override
    public final void work() {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            // An interrupt only prints the stack trace and ends the wait early; the action still
            // runs.
            e.printStackTrace();
        }
        InnerLog.d("t", "thread-" + getID());
        action.run();
    }
}
