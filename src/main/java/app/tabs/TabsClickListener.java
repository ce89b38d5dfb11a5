/*
 * Click handler for two buttons of TabsActivity, chosen by action: 0 launches ReopenTabsJob, and
 * any other value opens a new tab on a fixed search-page URL through OpenGoogleTabJob. Both
 * coroutines run on Dispatchers.IO in the activity's lifecycle scope, so onClick returns at once.
 */
package app.tabs;

import android.view.View;

import app.browser.webtab.WebTab;

import com.tallelio.videodownloader.ui.tab.TabsActivity;

import runtime.Intrinsics;

import coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import media.MediaUtils;

import functions.LifecycleScopes;

public final class TabsClickListener implements View.OnClickListener {
    public final TabsActivity activity;
    public final int action;

    public TabsClickListener(TabsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TabsActivity tabsActivity = this.activity;
                int flag = TabsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(tabsActivity, "this$0");
                // ReopenTabsJob gets only the activity.
                BuildersKt.launch(LifecycleScopes.getLifecycleScope(tabsActivity), Dispatchers.IO, CoroutineStart.DEFAULT, new ReopenTabsJob(tabsActivity, null));
                return;
            }
            default: {
                TabsActivity tabsActivity2 = this.activity;
                int flag2 = TabsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(tabsActivity2, "this$0");
                // The same URL is turned into both a WebTab and a StreamInfo tab record, and both
                // are handed to the job together with the activity.
                WebTab webTab = MediaUtils.toWebTab("https://www.google.com");
                StreamInfo tab = MediaUtils.toTabModel("https://www.google.com");
                BuildersKt.launch(LifecycleScopes.getLifecycleScope(tabsActivity2), Dispatchers.IO, CoroutineStart.DEFAULT, new OpenGoogleTabJob(tabsActivity2, tab, webTab, null));
            }
        }
    }
}
