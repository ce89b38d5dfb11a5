package concurrency;

/** Thin interface under the name the first-commit lines use: kotlinx.coroutines.CoroutineScope. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
