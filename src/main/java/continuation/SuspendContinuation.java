package continuation;

/** Thin interface under the name the app's code uses: kotlin.coroutines.Continuation. */
public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {
}
