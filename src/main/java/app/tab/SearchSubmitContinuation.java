/*
 * Coroutine body launched by the search box's done action. invoke() makes a fresh instance via
 * create() and runs invokeSuspend() on it. invokeSuspend() opens the field's text with
 * fragment.openInBrowser and then empties the field, without suspending.
 */
package app.tab;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import k3.e0_2;

import app.binding.HomeBinding;

public final class SearchSubmitContinuation extends k8.i_2 implements Function2<Object, Object, Object> {
    public final TabFragment fragment;

    public SearchSubmitContinuation(TabFragment fragment, i8.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final i8.e_2 create(Object value, i8.e_2 completion) {
        // The value argument is dropped; only the fragment and the completion carry over to the
        // new instance.
        return new SearchSubmitContinuation(fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The cast throws ClassCastException if the second argument is not a Continuation.
        SearchSubmitContinuation create = (SearchSubmitContinuation) create(value, (kotlin.coroutines.Continuation) value2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        j8.a_2 barrier = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(value);
        int initialIndex = TabFragment.INITIAL_INDEX;
        TabFragment fragment = this.fragment;
        // The field is read before it is cleared. Unlike the tap path in NavClickListener, an
        // empty field is still passed to openInBrowser here.
        fragment.openInBrowser(((HomeBinding) fragment.getBinding()).searchInput.getText().toString());
        ((HomeBinding) fragment.getBinding()).searchInput.getText().clear();
        return Unit.INSTANCE;
    }
}
