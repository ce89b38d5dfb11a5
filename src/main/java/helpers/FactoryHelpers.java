package helpers;

import java.io.Reader;

/** Thin class under the name the app's code uses: readText = kotlin.io.TextStreamsKt.readText. */
public final class FactoryHelpers {
    private FactoryHelpers() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
