package continuation;

/** Thin interface under the name the first-commit lines use: kotlin.coroutines.Continuation. */
public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {
}
