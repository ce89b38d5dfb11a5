package logging;

/**
 * The type the Java listeners give PermissionActivity's companion (R8 had merged the companion into
 * the log class; the log itself is app.log.AppLog).
 */
public interface AppLog {

    /** The app's debug log (app.log.AppLog). */
    static void log(String message) {
        app.log.AppLog.log(message);
    }
}
