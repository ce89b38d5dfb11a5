/*
 * Finishes a PrivateVideoActivity from a coroutine body that completes without suspending. The
 * two-argument invoke builds a new instance for the given continuation through create, runs its
 * invokeSuspend right away and returns Unit whatever that body returns. The no-argument invoke
 * calls finish directly.
 */
package app.privatevideo.coroutines;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;

import kotlin.Unit;
import continuation.SuspendContinuation;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendMarker;

import results.ResultChecks;

public final class FinishActivityCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * The activity that every entry point finishes; each instance that create makes shares it.
     */
    public final PrivateVideoActivity activity;

    public FinishActivityCoroutine(PrivateVideoActivity privateVideoActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = privateVideoActivity;
    }

    /** The form UnlockAllCoroutine uses: made with the activity alone and run at once. */
    public FinishActivityCoroutine(PrivateVideoActivity privateVideoActivity) {
        this(privateVideoActivity, null);
    }

    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        return new FinishActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast holds because create always returns a FinishActivityCoroutine.
        FinishActivityCoroutine finishActivityCoroutine = (FinishActivityCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit commonUnit = Unit.INSTANCE;
        finishActivityCoroutine.invokeSuspend(commonUnit);
        return commonUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result throws here, before finish, so the activity stays open.
        ResultChecks.throwIfFailure(result);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
