package app.privatevideo.coroutines;

import kotlinx.coroutines.CoroutineScope;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Suspend block of arity 2 whose only work is activity.finish().
 */
public final class FinishActivityCoroutine extends SuspendLambda implements Function2 {
    public final PrivateVideoActivity activity;

    public FinishActivityCoroutine(PrivateVideoActivity privateVideoActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = privateVideoActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance holding the same activity; the first argument is unused.
        return new FinishActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FinishActivityCoroutine finishActivityCoroutine = (FinishActivityCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        // Body runs immediately with Unit and returns Unit, since it never suspends.
        finishActivityCoroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result rethrows here, so finish() is not called.
        ResultKt.throwOnFailure(result);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
