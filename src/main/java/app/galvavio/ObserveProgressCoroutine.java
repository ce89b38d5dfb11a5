/*
 * Coroutine body that starts an RxJava subscription to every progress list from the first view
 * model's repository and then returns at once. The list stream runs on the IO scheduler through
 * two ProgressMapper instances: kind 0 for the flatMap step and kind 1 for the subscriber. Any
 * error is printed by ErrorConsumer.LOGGING_DEFAULT.
 */
package app.galvavio;

import com.tallelio.videodownloader.ui.processing.ProgressViewModel;

import app.glide.ProgressMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import suspension.CoroutineSingletons;
import helpers.ResultHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.reactivex.rxjava3.schedulers.Schedulers;
import functions.Function2;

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
        ObserveProgressCoroutine coroutine = (ObserveProgressCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke can run it directly and return Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelpers.throwOnFailure(obj);
        ProgressViewModel viewModel = this.viewModel;
        // Each progress list is re-emitted without finished items, then sorted into the view model.
        viewModel.progressRepository.getAllProgress()
                .flatMap(new ProgressMapper(viewModel, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(new ProgressMapper(viewModel, 1), ErrorConsumer.LOGGING_DEFAULT);

        // The coroutine finishes here while the subscription goes on delivering lists to its
        // subscriber by itself.
        return Unit.INSTANCE;
    }
}
