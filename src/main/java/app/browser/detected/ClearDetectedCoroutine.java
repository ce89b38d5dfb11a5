/*
 * Runs as a coroutine body that passes null to clearSignal.j on the shared GalvaVioTabViewModel,
 * then finishes without suspending. Each start goes through create, which makes a fresh copy bound
 * to the same view model. invoke builds that copy and runs its body at once.
 */
package app.browser.detected;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

public final class ClearDetectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalvaVioTabViewModel viewModel;

    public ClearDetectedCoroutine(GalvaVioTabViewModel galvaVioTabViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galvaVioTabViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearDetectedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a CoroutineScope or the cast throws. Beyond that cast, the
        // scope is unused.
        ClearDetectedCoroutine clearDetectedCoroutine = (ClearDetectedCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        clearDetectedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.viewModel.clearSignal.j(null);
        return Unit.INSTANCE;
    }
}
