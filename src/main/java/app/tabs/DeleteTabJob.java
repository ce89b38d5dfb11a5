/*
 * Coroutine body that removes one tab record through the view model's tabDatabase. invoke builds a
 * fresh copy via create with the caller's continuation and runs invokeSuspend on it, which
 * performs the delete in one step without suspending.
 */
package app.tabs;

import com.tallelio.videodownloader.ui.tab.TabModelViewModel;

import kotlin.Unit;

import functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import support.ViewModelLazy;

import suspension.CoroutineSingletons;

public final class DeleteTabJob extends SuspendLambda implements Function2 {
    public final StreamInfo tab;
    public final TabModelViewModel viewModel;

    public DeleteTabJob(TabModelViewModel model, StreamInfo tab, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.tab = tab;
    }

    /**
     * Copies the captured view model and tab into a new instance bound to the given continuation;
     * the first argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteTabJob(this.viewModel, this.tab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteTabJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        try {
            this.viewModel.tabDatabase.deleteTab(this.tab);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
