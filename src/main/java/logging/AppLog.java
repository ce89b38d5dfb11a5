package logging;

/**
 * The type the Java listeners give PermissionActivity's companion (R8 had merged the companion into
 * the log class; the log itself is app.log.AppLog).
 */
public interface AppLog {
}
