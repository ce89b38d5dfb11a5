package app.privatevideo.coroutines;

import kotlinx.coroutines.CoroutineScope;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Suspend block of arity 2 whose only work is balloon.dismiss().
 */
public final class BalloonDismissCoroutine extends SuspendLambda implements Function2 {
    public final Balloon balloon;

    public BalloonDismissCoroutine(Balloon balloon, Continuation continuation) {
        super(2, continuation);
        this.balloon = balloon;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Fresh instance per launch sharing the balloon; the first argument is ignored.
        return new BalloonDismissCoroutine(this.balloon, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BalloonDismissCoroutine balloonDismissCoroutine = (BalloonDismissCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        // Body runs at once and never suspends, so Unit is returned directly.
        balloonDismissCoroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result rethrows here before balloon.dismiss() runs.
        ResultKt.throwOnFailure(result);
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }
}
