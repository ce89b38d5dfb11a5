package app.security;

/** Thin class under the name the app's code uses: concat = string concatenation. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
