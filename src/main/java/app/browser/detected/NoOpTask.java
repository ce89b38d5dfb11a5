package app.browser.detected;

import io.reactivex.rxjava3.functions.Action;

/**
 * Does nothing when run. Use it where an Action is required but no action is wanted.
 */
public final class NoOpTask implements Action {
    @Override
    public final void run() {
    }
}
