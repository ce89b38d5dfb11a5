package app.tab;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


import app.binding.HomeBinding;

/**
 * Coroutine body for the search field's Done action. It runs without suspending and returns the
 * unit value.
 */
public final class SearchSubmitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabFragment fragment;

    public SearchSubmitContinuation(TabFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SearchSubmitContinuation(fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        SearchSubmitContinuation create = (SearchSubmitContinuation) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        int initialIndex = TabFragment.INITIAL_INDEX;
        TabFragment fragment = this.fragment;
        // The field is read before it is cleared. Unlike the tap path in NavClickListener, an
        // empty field is still passed to startDownload here.
        fragment.startDownload(((HomeBinding) fragment.getBinding()).searchInput.getText().toString());
        ((HomeBinding) fragment.getBinding()).searchInput.getText().clear();
        return kotlin.Unit.INSTANCE;
    }
}
