package util;

/** Thin class under the name the first-commit lines use: concat = string concatenation. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
