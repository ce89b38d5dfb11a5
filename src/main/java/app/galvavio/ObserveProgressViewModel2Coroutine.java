package app.galvavio;

import com.tallelio.videodownloader.ui.processing.ProgressViewModel2;

import app.glide.ProgressMapper;
import units.CommonUnit;
import scopes.CoroutineScope;
import continuations.Continuation;
import suspension.CoroutineSingletons;
import helpers.ResultHelpers;
import lambdas.SuspendLambda;
import observables.Observable;
import scheduling.Schedulers;
import functions.Function2;
import operators.NativeObservable;
import operators.ObservableSubscribeOn;
import operators.ObservableWrapper;

/**
 * Coroutine body that starts observing repository progress for the second view model. It never
 * suspends and completes in one step.
 */
public final class ObserveProgressViewModel2Coroutine extends SuspendLambda implements Function2 {
    public final ProgressViewModel2 viewModel;

    public ObserveProgressViewModel2Coroutine(ProgressViewModel2 progressViewModel2, Continuation continuation) {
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
        ObserveProgressViewModel2Coroutine coroutine = (ObserveProgressViewModel2Coroutine) create((CoroutineScope) obj, (Continuation) obj2);
        CommonUnit unit = CommonUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelpers.throwOnFailure(obj);
        ProgressViewModel2 viewModel2 = this.viewModel;
        // This view model pairs mapper kind 1 for the map step with kind 2 for the subscriber. The
        // first view model uses 0 and 1, so the kinds must not be swapped between them.
        Observable observable = viewModel2.progressRepository.observeProgress().map(new ProgressMapper(viewModel2, 1));
        NativeObservable nativeObservable = new NativeObservable(observable, 1);
        final ObservableWrapper wrapper = new ObservableWrapper(nativeObservable);
        // Subscribes through the IO scheduler, with errors printed by the alternate logging
        // consumer.
        final ObservableSubscribeOn subscribe = new ObservableSubscribeOn(wrapper, ErrorConsumer.LOGGING_ALT, Schedulers.IO);
        subscribe.subscribe(new ProgressMapper(viewModel2, 2));
        return CommonUnit.INSTANCE;
    }
}
