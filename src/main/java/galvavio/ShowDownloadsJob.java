/*
 * Works as a two-argument suspend lambda that takes the scope and a continuation. Each start makes
 * a fresh copy bound to the same fragment, whose body runs once and ends without suspending.
 */
package galvavio;

import app.galvavio.ProgressFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that BindingStateUpdater kind 2 launches on the main thread whenever the
 * download list changes: the downloads panel shows the new list.
 */
public final class ShowDownloadsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressFragment fragment;

    /**
     * An arity of 2 matches Function2: the scope plus the continuation.
     */
    public ShowDownloadsJob(ProgressFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDownloadsJob(fragment, continuation);
    }

    /**
     * Makes a copy through create and runs its body right away; the result is always Unit because
     * the body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ShowDownloadsJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // getView is null before onCreateView and after onDestroyView, so the list is not shown
        // while the fragment has no view.
        if (fragment.getView() != null) {
            fragment.showDownloads();
        }
        return Unit.INSTANCE;
    }
}
