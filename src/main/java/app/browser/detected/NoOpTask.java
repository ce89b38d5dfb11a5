package app.browser.detected;

/**
 * Does nothing when run. Use it where an O7.a_2 is required but no action is wanted.
 */
public final class NoOpTask implements O7.a_2 {
    @Override
    public final void run() {
    }
}
