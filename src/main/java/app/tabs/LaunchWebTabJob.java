/*
 * Coroutine body that opens WebTabActivity from TabsActivity for a given WebTab. invoke creates a
 * new instance for the supplied continuation and runs invokeSuspend, which builds the intent and
 * starts the activity without suspending, then returns Unit.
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

public final class LaunchWebTabJob extends SuspendLambda implements Function2 {
    public final TabsActivity activity;
    public final WebTab webTab;

    public LaunchWebTabJob(TabsActivity activity, WebTab webTab, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.webTab = webTab;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused; only the captured activity and web tab carry over to the
        // new instance.
        return new LaunchWebTabJob(this.activity, this.webTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchWebTabJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        TabsActivity tabsActivity = this.activity;
        Intent intent = new Intent(tabsActivity, WebTabActivity.class);
        Bundle bundle = new Bundle();
        // The web tab is carried as a Serializable under the key "webtab"; the bundle is merged
        // into the intent after the "open" extra, so both keys end up on the same intent.
        bundle.putSerializable("webtab", this.webTab);
        intent.putExtra("open", "tab");
        intent.putExtras(bundle);
        tabsActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
