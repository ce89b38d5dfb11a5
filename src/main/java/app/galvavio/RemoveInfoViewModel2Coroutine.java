/*
 * Runs a single deletion step for the progress list view model, then notifies the caller. create
 * rebuilds the coroutine around a new continuation with the same captured state, and invoke
 * executes the body straight away. There is no suspension point, so the delete and the callback
 * both happen inside that one invoke call.
 */
package app.galvavio;

import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import suspension.CoroutineSingletons;
import helpers.ResultHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download.DownloadItem;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import app.repo.ProgressRepository;

/**
 * One-shot coroutine for the second view model. It passes the item to the repository's deleteProgress,
 * then reports the same item to the callback.
 */
public final class RemoveInfoViewModel2Coroutine extends SuspendLambda implements Function2 {
    /**
     * Receives the item after deletion: the very reference that was passed to deleteProgress, with
     * no new lookup.
     */
    public final Function1 callback;
    public final DownloadItem info;
    public final ProgressListViewModel viewModel;

    public RemoveInfoViewModel2Coroutine(ProgressListViewModel progressViewModel2, DownloadItem downloadItem, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.viewModel = progressViewModel2;
        this.info = downloadItem;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveInfoViewModel2Coroutine(this.viewModel, this.info, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance runs the body, while this one only serves as the template holding the
        // view model, item and callback.
        RemoveInfoViewModel2Coroutine coroutine = (RemoveInfoViewModel2Coroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelpers.throwOnFailure(obj);
        ProgressRepository progressRepository = this.viewModel.progressRepository;
        DownloadItem downloadItem = this.info;
        // The callback runs only after deleteProgress returns, and is skipped entirely if it throws.
        progressRepository.deleteProgress(downloadItem);
        this.callback.invoke(downloadItem);
        return Unit.INSTANCE;
    }
}
