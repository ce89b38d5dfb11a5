package app.glide;

import kotlinx.coroutines.CoroutineScope;

import com.skydoves.balloon.Balloon;


/**
 * Two-argument suspend block that calls i() on the captured balloon. It never suspends at any
 * point.
 */
public final class BalloonHideCoroutine4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Balloon $balloon;

    public BalloonHideCoroutine4(Balloon balloon, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$balloon = balloon;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BalloonHideCoroutine4(this.$balloon, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance holding the same balloon, and invokeSuspend runs on it at
        // once.
        BalloonHideCoroutine4 sortOptionsSheetCoroutine1Coroutine = (BalloonHideCoroutine4) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit commonUnit = kotlin.Unit.INSTANCE;
        sortOptionsSheetCoroutine1Coroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // T0 is applied to the incoming result first, so i() runs only if T0 returns.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$balloon.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
