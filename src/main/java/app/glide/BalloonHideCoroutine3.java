/*
 * A suspend lambda that closes the captured Balloon and returns Unit. invoke creates a new copy
 * bound to the continuation and runs its invokeSuspend.
 */
package app.glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.skydoves.balloon.Balloon;

import k3.e0_2;

public final class BalloonHideCoroutine3 extends k8.i_2 implements Function2<Object, Object, Object> {
    /**
     * The popup to close; create passes this same instance to every copy.
     */
    public final Balloon $balloon;

    public BalloonHideCoroutine3(Balloon balloon, i8.e_2 continuation) {
        super(2, continuation);
        this.$balloon = balloon;
    }

    @Override
    public final i8.e_2 create(Object obj, i8.e_2 continuation) {
        return new BalloonHideCoroutine3(this.$balloon, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy, not this instance, does the work, so one lambda can be invoked several times.
        BalloonHideCoroutine3 balloonHide3Coroutine = (BalloonHideCoroutine3) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit commonUnit = Unit.INSTANCE;
        balloonHide3Coroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j8.a_2 coroutineSuspended = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(obj);
        // Runs on whatever thread the coroutine is on when resumed.
        this.$balloon.dismiss();
        return Unit.INSTANCE;
    }
}
