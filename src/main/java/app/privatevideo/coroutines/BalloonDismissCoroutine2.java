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
public final class BalloonDismissCoroutine2 extends SuspendLambda implements Function2 {
    public final Balloon balloon;

    public BalloonDismissCoroutine2(Balloon balloon, Continuation continuation) {
        super(2, continuation);
        this.balloon = balloon;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance with the same balloon; the first argument is unused.
        return new BalloonDismissCoroutine2(this.balloon, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BalloonDismissCoroutine2 balloonDismissCoroutine2 = (BalloonDismissCoroutine2) create((CoroutineScope) scope, (Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        // Body runs immediately and never suspends, so Unit is the result.
        balloonDismissCoroutine2.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result rethrows here, so balloon.dismiss() is skipped.
        ResultKt.throwOnFailure(result);
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }
}
