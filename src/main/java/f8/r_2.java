package f8;

import java.util.Collections;
import java.util.List;

/** Thin class under the name the first-commit lines use: kotlin.collections.EmptyList (a). */
public final class r_2 {
    public static final List a = Collections.emptyList();

    private r_2() {
    }
}
