/*
 * Error handler for RxJava subscriptions that prints the stack trace of each Throwable it
 * receives. Two shared instances exist, kind 0 and kind 1. Every kind, including any other value
 * passed to the constructor, takes the same path: the value is cast to Throwable, passed through
 * the not-null check, then printed.
 */
package app.galvavio;

import checks.RuntimeChecks;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer LOGGING_DEFAULT = new ErrorConsumer(0);
    public static final ErrorConsumer LOGGING_ALT = new ErrorConsumer(1);
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch of the outer and inner switches does the same work, so the kind never
        // changes the output.
        switch (kind) {
            case 0: {
                Throwable th2 = (Throwable) obj;
                switch (kind) {
                    case 0: {
                        RuntimeChecks.checkNotNullParameter(th2, "it");
                        th2.printStackTrace();
                        break;
                    }
                    default: {
                        RuntimeChecks.checkNotNullParameter(th2, "it");
                        th2.printStackTrace();
                        break;
                    }
                }
                return;
            }
            default: {
                Throwable th2 = (Throwable) obj;
                switch (kind) {
                    case 0: {
                        RuntimeChecks.checkNotNullParameter(th2, "it");
                        th2.printStackTrace();
                        break;
                    }
                    default: {
                        RuntimeChecks.checkNotNullParameter(th2, "it");
                        th2.printStackTrace();
                        break;
                    }
                }
                return;
            }
        }
    }
}
