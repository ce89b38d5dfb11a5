package M9;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Thin class under the name the first-commit lines use: a = Dispatchers.Main. */
public final class x_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private x_2() {
    }
}
