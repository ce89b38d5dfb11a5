/*
 * Static forwarders to app.util.FileUtil that check whether a file exists, return the download
 * directory and copy between two Uris, passing each result back unchanged.
 */
package files;

import android.content.Context;

/** Thin class under the name the app's code uses: app.util.FileUtil.fileExists. */
public final class FileUtil {
    /**
     * The private constructor keeps this static-only holder from being built.
     */
    private FileUtil() {
    }

    public static boolean fileExists(Context context, String path) {
        return app.util.FileUtil.fileExists(context, path);
    }

    public static java.io.File getDownloadDir() {
        return app.util.FileUtil.getDownloadDir();
    }

    public static boolean copyFile(Context context, android.net.Uri source, android.net.Uri destination) {
        return app.util.FileUtil.copyFile(context, source, destination);
    }
}
