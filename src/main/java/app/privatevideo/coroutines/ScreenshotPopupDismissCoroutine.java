/*
 * Runs a Balloon dismiss as a coroutine body that finishes in one step and never returns the
 * suspension marker. The two-argument invoke goes through create to get an instance tied to the
 * caller's continuation, executes invokeSuspend on it at once and hands back Unit. The plain
 * invoke calls dismiss with no coroutine involved.
 */
package app.privatevideo.coroutines;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import continuation.SuspendContinuation;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendMarker;

import results.ResultChecks;

public final class ScreenshotPopupDismissCoroutine extends SuspendBlock implements BinaryFunction {
    public final Balloon balloon;

    public ScreenshotPopupDismissCoroutine(Balloon balloon, SuspendContinuation continuation) {
        // SuspendBlock receives 2, the number of arguments the invoke below takes.
        super(2, continuation);
        this.balloon = balloon;
    }

    /** The form the Kotlin coroutines use: made with the balloon alone and run at once. */
    public ScreenshotPopupDismissCoroutine(Balloon balloon) {
        this(balloon, null);
    }

    public final Object invoke() {
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        return new ScreenshotPopupDismissCoroutine(this.balloon, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScreenshotPopupDismissCoroutine screenshotPopupDismissCoroutine = (ScreenshotPopupDismissCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        screenshotPopupDismissCoroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // Failures in the resumed result throw here, leaving the popup on screen.
        ResultChecks.throwIfFailure(result);
        this.balloon.dismiss();
        return Unit.INSTANCE;
    }
}
