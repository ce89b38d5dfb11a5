package core;

/** Thin class under the name the first-commit lines use: log = app.log.AppLog.log. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        app.log.AppLog.log(message);
    }
}
