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

    /** s1 = firstOrNull (pages). */
    public static <T> T s1(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** A1 = lastOrNull (pages). */
    public static <T> T A1(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.lastOrNull(items);
    }

    /** L1 = sortedWith, arguments in the order the first-commit lines pass them (pages). */
    public static <T> List<T> L1(java.util.Comparator<? super T> comparator, Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
