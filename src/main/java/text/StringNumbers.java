package text;

/** Thin class under the name the app's code uses: toLongOrNull = kotlin.text.StringsKt.toLongOrNull. */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
