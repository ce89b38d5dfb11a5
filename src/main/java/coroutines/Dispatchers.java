package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** Thin class under the name the app's code uses: kotlinx.coroutines.Dispatchers.IO. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
