/*
 * Suspendable body that opens WebTabActivity for one WebTab from the history screen. invoke builds
 * a fresh copy through create, which carries over the activity and tab with the new completion. It
 * then runs invokeSuspend, which puts the tab in a Bundle under the key webtab and starts the
 * activity.
 */
package app.history;

import android.content.Intent;
import android.os.Bundle;

import app.browser.webtab.WebTab;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;

import kotlin.Unit;

import i8.e_2;
import j8.a_2;
import k3.e0_2;
import k8.i_2;
import kotlin.jvm.functions.Function2;

public final class OpenWebTabCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final HistoryActivity activity;
    public final WebTab webTab;

    public OpenWebTabCoroutine(HistoryActivity historyActivity, WebTab webTab, e_2 completion) {
        super(2, completion);
        this.activity = historyActivity;
        this.webTab = webTab;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new OpenWebTabCoroutine(activity, webTab, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenWebTabCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        e0_2.T0(result);
        HistoryActivity historyActivity = activity;
        Intent intent = new Intent(historyActivity, WebTabActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires WebTab to be Serializable, and the receiving activity must read
        // the same webtab key to get the tab back.
        bundle.putSerializable("webtab", webTab);
        intent.putExtras(bundle);
        historyActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
