package app.format;

/** Thin class under the name the first-commit lines use: formatSize = FormatUtils.formatSize. */
public final class AppLog {
    private AppLog() {
    }

    public static String formatSize(long bytes) {
        return FormatUtils.formatSize(bytes);
    }
}
