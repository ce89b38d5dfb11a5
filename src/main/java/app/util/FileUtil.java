package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Pair;

/** Files of the downloaded media (binding #5). */
public final class FileUtil {

    /** The public folder the downloads are saved in. */
    public static File getDownloadDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
    }

    public File downloadDir() {
        return getDownloadDir();
    }

    /** Whether the file at a path or content uri can be opened. */
    public static boolean fileExists(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(path);
        if ("content".equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        return new File(uri.getScheme() == null ? path : uri.getPath()).exists();
    }

    /** Whether a file uri lies inside the app's own storage. */
    public static boolean isAppFile(Context context, Uri uri) {
        if (uri.getPath() == null) {
            return false;
        }
        String path = new File(uri.getPath()).getAbsolutePath();
        File external = context.getExternalFilesDir(null);
        return path.startsWith(context.getFilesDir().getParentFile().getAbsolutePath())
                || (external != null && path.startsWith(external.getParentFile().getAbsolutePath()));
    }

    /** Copies one uri's bytes to another; false when either cannot be opened or the copy fails. */
    public static boolean copyFile(Context context, Uri source, Uri destination) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             // A file uri is written directly.
             OutputStream out = "file".equals(destination.getScheme())
                     ? new java.io.FileOutputStream(destination.getPath())
                     : context.getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public boolean deleteFile(Context context, String path) {
        Uri uri = Uri.parse(path);
        if ("content".equals(uri.getScheme())) {
            try {
                return context.getContentResolver().delete(uri, null, null) > 0;
            } catch (RuntimeException e) {
                return false;
            }
        }
        File file = new File(uri.getScheme() == null ? path : uri.getPath());
        return file.delete();
    }

    /** Renames a video file, keeping its extension; returns (new name, new path) or null. */
    public Pair<String, String> renameVideoFile(Context context, String path, String newName) {
        return rename(path, newName);
    }

    /** Renames an image file, keeping its extension; returns (new name, new path) or null. */
    public Pair<String, String> renameImageFile(Context context, String path, String newName) {
        return rename(path, newName);
    }

    private static Pair<String, String> rename(String path, String newName) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String fileName = dot > 0 ? newName + name.substring(dot) : newName;
        File target = new File(file.getParentFile(), fileName);
        if (target.exists() || !file.renameTo(target)) {
            return null;
        }
        return new Pair<>(fileName, target.getAbsolutePath());
    }
}
