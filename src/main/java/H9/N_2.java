package H9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Thin class under the name the first-commit lines use: kotlinx.coroutines.Dispatchers (a Default, b IO). */
public final class N_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private N_2() {
    }
}
