package k8;

import i8.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the short name its callers use.
 * Subclasses create their copies through create(Object, e_2); when a coroutine is started (launch),
 * the real create hands them the completion as an e_2.
 */
public abstract class i_2 extends SuspendLambda implements e_2 {
    public i_2(int arity, e_2 completion) {
        super(arity, completion);
    }

    public abstract e_2 create(Object value, e_2 completion);

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, completion == null || completion instanceof e_2 ? (e_2) completion : new Completion((Continuation<Object>) completion));
    }

    private static final class Completion implements e_2 {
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
