package util;

/** Thin class under the name the app's code uses: concat = string concatenation. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
