package util;

import java.io.File;

import app.format.FormatUtils;

/** Thin class under the name the first-commit lines use: formatSize and freeBytes of app.format.FormatUtils. */
public final class AppLog {
    private AppLog() {
    }

    public static String formatSize(double bytes) {
        return FormatUtils.formatSize(bytes);
    }

    public static long freeBytes(File dir) {
        return FormatUtils.freeBytes(dir);
    }
}
