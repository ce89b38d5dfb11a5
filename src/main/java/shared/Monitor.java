package shared;

/** The lock object RemoveDetectedItemTask's last (R8-merged) kind reads. */
public final class Monitor {
    public static final Object lock = new Object();

    private Monitor() {
    }
}
