package lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Thin class under the name the first-commit lines use: kotlin.coroutines.jvm.internal.SuspendLambda.
 * Subclasses create their copies through create(Object, Continuation); when a coroutine is started (launch),
 * the real create hands them the completion as a Continuation.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuations.Continuation {
    public SuspendLambda(int arity, continuations.Continuation completion) {
        super(arity, completion);
    }

    public abstract continuations.Continuation create(Object value, continuations.Continuation completion);

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, completion == null || completion instanceof continuations.Continuation ? (continuations.Continuation) completion : new Completion((Continuation<Object>) completion));
    }

    private static final class Completion implements continuations.Continuation {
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
