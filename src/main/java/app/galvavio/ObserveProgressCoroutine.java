package app.galvavio;

import com.tallelio.videodownloader.ui.processing.ProgressViewModel;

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
 * Coroutine body that starts observing repository progress for the first view model. It never
 * suspends and completes in one step.
 */
public final class ObserveProgressCoroutine extends SuspendLambda implements Function2 {
    public final ProgressViewModel viewModel;

    public ObserveProgressCoroutine(ProgressViewModel progressViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = progressViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveProgressCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation, runs it at once and returns Unit
        // instead of a suspension marker.
        ObserveProgressCoroutine coroutine = (ObserveProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        CommonUnit unit = CommonUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, so no subscription is made in that case.
        ResultHelpers.throwOnFailure(obj);
        ProgressViewModel viewModel = this.viewModel;
        final Observable observable = viewModel.progressRepository.observeProgress()
                .map(new ProgressMapper(viewModel, 0));
        NativeObservable nativeObservable = new NativeObservable(observable, 1);
        final ObservableWrapper wrapper = new ObservableWrapper(nativeObservable);
        // Subscribes through the IO scheduler. Stream errors go to the default logging consumer,
        // which prints them.
        new ObservableSubscribeOn(wrapper, ErrorConsumer.LOGGING_DEFAULT, Schedulers.IO)
                .subscribe(new ProgressMapper(viewModel, 1));

        return CommonUnit.INSTANCE;
    }
}
