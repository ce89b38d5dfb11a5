/*
 * Coroutine body that opens WebTabActivity for one WebTab. invoke() builds a fresh instance
 * through create() and runs invokeSuspend() on it. invokeSuspend() packs the tab into an Intent as
 * a Serializable extra under "webtab", adds "open" set to "home", and starts the Intent with the
 * fragment's screenLauncher. The body never suspends, so the whole launch happens within one call.
 */
package app.tab;

import kotlin.jvm.functions.Function2;

import android.content.Intent;
import android.os.Bundle;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import kotlin.Unit;

import k3.e0_2;

import app.browser.webtab.WebTab;

public final class OpenWebTabContinuation extends k8.i_2 implements Function2<Object, Object, Object> {
    public final TabFragment fragment;

    public final WebTab webTab;

    /**
     * Set only on instances made by create(); an instance built by the constructor alone leaves it
     * null.
     */
    public Object scope;

    public OpenWebTabContinuation(TabFragment fragment, WebTab webTab, i8.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.webTab = webTab;
    }

    @Override
    public final i8.e_2 create(Object value, i8.e_2 completion) {
        final OpenWebTabContinuation continuation = new OpenWebTabContinuation(fragment, webTab, completion);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Each invoke() makes a new instance, so the fields of this one stay unchanged; the cast
        // throws ClassCastException if the second argument is not a Continuation.
        OpenWebTabContinuation create = (OpenWebTabContinuation) create(value, (kotlin.coroutines.Continuation) value2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        j8.a_2 barrier = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(value);
        Object scope = this.scope;
        TabFragment fragment = this.fragment;
        WebTab webTab = this.webTab;
        // Failures while building or starting the intent are caught here and handed to ResultKt.createFailure
        // rather than thrown directly.
        try {
            Intent intent = new Intent(fragment.requireContext(), WebTabActivity.class);
            Bundle bundle = new Bundle();
            // The tab is passed by serialization, so the started activity works on a copy, not on
            // this object.
            bundle.putSerializable("webtab", webTab);
            intent.putExtras(bundle);
            intent.putExtra("open", "home");
            fragment.screenLauncher.launch(intent);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
