package extensions;

import java.util.List;

/** Thin class under the name the app's code uses: firstOrNull = CollectionsKt.firstOrNull. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T firstOrNull(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}
