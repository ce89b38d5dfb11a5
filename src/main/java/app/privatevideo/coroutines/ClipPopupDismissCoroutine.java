/*
 * Dismisses a Balloon popup from a coroutine body that never suspends. invoke(scope, continuation)
 * makes a fresh instance through create, bound to the given continuation and the same balloon,
 * runs its invokeSuspend at once and returns Unit. The no-argument invoke dismisses without any
 * coroutine.
 */
package app.privatevideo.coroutines;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import continuation.SuspendContinuation;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendMarker;

import results.ResultChecks;

public final class ClipPopupDismissCoroutine extends SuspendBlock implements BinaryFunction {
    public final Balloon balloon;

    public ClipPopupDismissCoroutine(Balloon balloon, SuspendContinuation continuation) {
        // The 2 passed to SuspendBlock matches the two-argument invoke below.
        super(2, continuation);
        this.balloon = balloon;
    }

    /** The form the Kotlin coroutines use: made with the balloon alone and run at once. */
    public ClipPopupDismissCoroutine(Balloon balloon) {
        this(balloon, null);
    }

    public final Object invoke() {
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        // The value argument is ignored; only the balloon carries over to the new instance.
        return new ClipPopupDismissCoroutine(this.balloon, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClipPopupDismissCoroutine clipPopupDismissCoroutine = (ClipPopupDismissCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        clipPopupDismissCoroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // If the result holds a failure, throwIfFailure throws here and the balloon stays shown.
        ResultChecks.throwIfFailure(result);
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }
}
