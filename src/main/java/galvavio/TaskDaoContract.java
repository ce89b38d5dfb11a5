package galvavio;

import app.galvavio.ProgressFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that BindingStateUpdater kind 2 launches on the main thread whenever the
 * download list changes: the downloads panel shows the new list.
 */
public final class TaskDaoContract extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressFragment fragment;

    public TaskDaoContract(ProgressFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaskDaoContract(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TaskDaoContract) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (fragment.getView() != null) {
            fragment.showDownloads();
        }
        return Unit.INSTANCE;
    }
}
