package f8;

import java.util.List;

/** Thin class under the name the first-commit lines use: kotlin.collections.CollectionsKt (F1 = toList; r1 first, t1 firstOrNull, Q1 toList, U1 toMutableSet). */
public final class p_2 {
    private p_2() {
    }

    public static <T> List<T> F1(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> T r1(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static <T> T t1(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    public static <T> List<T> Q1(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> java.util.Set<T> U1(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }
}
