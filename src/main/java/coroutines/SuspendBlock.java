package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Thin class under the name the app's code uses: kotlin.coroutines.jvm.internal.SuspendLambda.
 * Subclasses create their copies through create(Object, SuspendContinuation); when a coroutine is started (launch),
 * the real create hands them the completion as a SuspendContinuation.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.SuspendContinuation {
    public SuspendBlock(int arity, continuation.SuspendContinuation completion) {
        super(arity, completion);
    }

    public abstract continuation.SuspendContinuation create(Object value, continuation.SuspendContinuation completion);

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, completion == null || completion instanceof continuation.SuspendContinuation ? (continuation.SuspendContinuation) completion : new Completion((Continuation<Object>) completion));
    }

    private static final class Completion implements continuation.SuspendContinuation {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
