package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadScheduler {

    public static final HandlerScheduler mainThread;

    static {
        // The handler posts to the main looper, so all work scheduled here runs on the UI thread.
        mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));
        // Reading the holder's field makes sure its class is initialized; its callable reads
        // mainThread, which is set by now.
        Scheduler holderScheduler = SchedulerHolder.scheduler;
    }
}
