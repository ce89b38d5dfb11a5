package app.history;

import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;
import android.os.Bundle;

import app.browser.webtab.WebTab;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that opens WebTabActivity for a single WebTab. It never suspends.
 */
public final class OpenWebTabCoroutine extends SuspendLambda implements Function2 {
    public final HistoryActivity activity;
    public final WebTab webTab;

    public OpenWebTabCoroutine(HistoryActivity historyActivity, WebTab webTab, Continuation completion) {
        super(2, completion);
        this.activity = historyActivity;
        this.webTab = webTab;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same activity and tab.
        return new OpenWebTabCoroutine(activity, webTab, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenWebTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryActivity historyActivity = activity;
        Intent intent = new Intent(historyActivity, (Class<?>) WebTabActivity.class);
        Bundle bundle = new Bundle();
        // The tab travels as a Serializable under the key "webtab", and the receiving screen must
        // read that same key.
        bundle.putSerializable("webtab", webTab);
        intent.putExtras(bundle);
        historyActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
