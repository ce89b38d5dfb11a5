/*
 * Starts WebTabActivity from TabsActivity for a captured WebTab when run as a coroutine. invoke
 * makes a new instance tied to the caller's continuation and calls invokeSuspend, which has no
 * suspension point: it fills the intent, launches the activity and returns Unit.
 */
package app.tabs;

import android.content.Intent;
import android.os.Bundle;

import app.browser.webtab.WebTab;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import kotlin.Unit;

import functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import support.ViewModelLazy;

import suspension.CoroutineSingletons;

public final class LaunchWebTabTask extends SuspendLambda implements Function2 {
    public final TabsActivity activity;
    public final WebTab webTab;

    public LaunchWebTabTask(TabsActivity activity, WebTab webTab, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.webTab = webTab;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is not used; the copy keeps the same activity and web tab.
        return new LaunchWebTabTask(this.activity, this.webTab, continuation);
    }

    @Override
    public final Object invoke(Object value0, Object value1) {
        return ((LaunchWebTabTask) create(value0, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(value);
        TabsActivity tabsActivity = this.activity;
        Intent intent = new Intent(tabsActivity, WebTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("webtab", this.webTab);
        // putExtras merges the bundle's "webtab" entry into the intent next to the "open" extra
        // set just before, so the started activity receives both keys.
        intent.putExtra("open", "tab");
        intent.putExtras(bundle);
        tabsActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
