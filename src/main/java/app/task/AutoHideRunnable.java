package app.task;

/** The name GalvaVioAction and the web tab use for app.util.AutoHideRunnable (same kinds, same work). */
public final class AutoHideRunnable extends app.util.AutoHideRunnable {
    public AutoHideRunnable(Object owner, int kind) {
        super(owner, kind);
    }
}
