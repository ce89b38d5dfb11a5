package android.support.v4.media.session;

/** Thin class under the name the first-commit lines use for R8's string outlines: l joins three strings; t has no effect. */
public final class a_2 {
    private a_2() {
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    public static void t(Object value) {
    }
}
