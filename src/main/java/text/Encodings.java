package text;

import java.nio.charset.Charset;

/** Thin class under the name the app's code uses: CHARSET = kotlin.text.Charsets.UTF_8. */
public final class Encodings {
    public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;

    private Encodings() {
    }
}
