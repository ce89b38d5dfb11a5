package coroutines;

/** Thin interface under the name the first-commit lines use: kotlinx.coroutines.CoroutineScope. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
