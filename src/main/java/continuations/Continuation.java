package continuations;

/** Thin interface under the name the first-commit lines use: kotlin.coroutines.Continuation. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
