package app.galvavio;

import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;

import app.glide.ProgressMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import suspension.CoroutineSingletons;
import helpers.ResultHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.reactivex.rxjava3.schedulers.Schedulers;
import functions.Function2;

/**
 * Coroutine body that starts observing repository progress for the second view model. It never
 * suspends and completes in one step.
 */
public final class ObserveProgressViewModel2Coroutine extends SuspendLambda implements Function2 {
    public final ProgressListViewModel viewModel;

    public ObserveProgressViewModel2Coroutine(ProgressListViewModel progressViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = progressViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveProgressViewModel2Coroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy on the given continuation, runs it at once and returns Unit.
        ObserveProgressViewModel2Coroutine coroutine = (ObserveProgressViewModel2Coroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelpers.throwOnFailure(obj);
        ProgressListViewModel viewModel2 = this.viewModel;
        // This view model pairs mapper kind 1 for the map step with kind 2 for the subscriber. The
        // first view model uses 0 and 1, so the kinds must not be swapped between them.
        // Each progress list is re-emitted without finished items, then sorted into the view model.
        viewModel2.progressRepository.getAllProgress()
                .flatMap(new ProgressMapper(viewModel2, 1))
                .subscribeOn(Schedulers.io())
                .subscribe(new ProgressMapper(viewModel2, 2), ErrorConsumer.LOGGING_ALT);
        return Unit.INSTANCE;
    }
}
