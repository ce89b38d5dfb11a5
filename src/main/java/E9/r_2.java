package E9;

import java.util.List;

import kotlin.text.StringsKt;

/** Thin class under the name the first-commit lines use: kotlin.text.StringsKt (y1 contains, U1 replace, b2 startsWith, Z1 split, l2 trim). */
public final class r_2 {
    private r_2() {
    }

    public static boolean y1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String U1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean b2(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static List<String> Z1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence l2(CharSequence text) {
        return StringsKt.trim(text);
    }
}
