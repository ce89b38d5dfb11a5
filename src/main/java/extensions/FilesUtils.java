package extensions;

import java.io.File;

import kotlin.io.FilesKt;

/** Thin class under the name the app's code uses: kotlin.io.FilesKt nameWithoutExtension and deleteRecursively. */
public final class FilesUtils {
    private FilesUtils() {
    }

    public static String nameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
