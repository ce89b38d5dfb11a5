package app.util;

/** The app-wide helper that the browser screen holds (binding #10); no member is called. */
public final class CommonUtil {
}
