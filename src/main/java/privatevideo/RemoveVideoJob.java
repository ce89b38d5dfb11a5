/*
 * Coroutine body, written as a two-argument suspend lambda, that deletes one video task row
 * through the fragment's view model repository. It does not delete anything itself. When run, it
 * launches a second coroutine on the IO dispatcher in the fragment's lifecycle scope, so the
 * delete stays off the main thread and ends with that scope.
 */
package privatevideo;

import androidx.lifecycle.LifecycleOwnerKt;

import app.glide.PrivateVideoFragment;
import app.model.VideoTaskItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * After a downloaded file was deleted from the downloaded-media page, its row is removed too (off
 * the main thread); the list follows through its LiveData.
 */
public final class RemoveVideoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies both fields into each new instance, so every run targets the same fragment and
     * row.
     */
    public final PrivateVideoFragment fragment;
    public final VideoTaskItem item;

    /**
     * Arity 2 matches Function2: a receiver and the continuation.
     */
    public RemoveVideoJob(PrivateVideoFragment fragment, VideoTaskItem item, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveVideoJob(fragment, item, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs its body once with Unit as the
     * resumed value. The body never suspends, so Unit comes back directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RemoveVideoJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        final PrivateVideoFragment fragment = this.fragment;
        final VideoTaskItem item = this.item;
        // The launched job is not awaited; this body returns as soon as the launch is made.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    fragment.getViewModel().repository.deleteTask(item);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
