package f8;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Thin class under the name the first-commit lines use: kotlin.collections.MapsKt (r1 toMap of pairs, u1 toMutableMap). */
public final class x_2 {
    private x_2() {
    }

    public static Map r1(Iterable<? extends Pair> pairs) {
        return MapsKt.toMap((Iterable) pairs);
    }

    public static LinkedHashMap u1(Map map) {
        return new LinkedHashMap(map);
    }
}
