package util;

import java.io.Closeable;

/** Thin class under the name the app's code uses: closeFinally = kotlin.io.CloseableKt.closeFinally. */
public final class AnnotationsDefaults {
    private AnnotationsDefaults() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
