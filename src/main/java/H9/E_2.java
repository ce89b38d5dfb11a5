package H9;

/** Thin interface under the name the first-commit lines use: kotlinx.coroutines.CoroutineScope. */
public interface E_2 extends kotlinx.coroutines.CoroutineScope {
}
