/*
 * Callback given a tab and its position that either opens or deletes that tab, depending on the
 * mode set at construction. invoke casts the first argument to StreamInfo, unboxes and discards
 * the position, and hands the tab to handleTabModel. The work itself runs in a launched coroutine
 * on Dispatchers.IO, so the callback returns before the tab is opened or removed.
 */
package app.tabs;

import coroutines.ViewModelScopes;

import coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.browser.webtab.WebTab;

import com.tallelio.videodownloader.ui.tab.TabModelViewModel;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import runtime.Intrinsics;

import media.MediaUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import functions.LifecycleScopes;

public final class TabModelSelectionHandler extends Lambda implements Function2 {
    public final TabsActivity activity;
    public final int mode;

    public TabModelSelectionHandler(TabsActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * mode 0 opens the tab and every other mode deletes it.
     */
    public final void handleTabModel(StreamInfo tabModel) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(tabModel, "tabModel");
                TabsActivity tabsActivity = this.activity;
                int flag = TabsActivity.defaultFlag;
                tabsActivity.getClass();
                // A tab with an empty url is skipped, so nothing is launched for it.
                if (tabModel.url.length() > 0) {
                    WebTab webTab = MediaUtils.toWebTab(tabModel.url);
                    // The coroutine runs in the activity's lifecycle scope and receives both the
                    // original tab record and a WebTab built from its url.
                    BuildersKt.launch(LifecycleScopes.getLifecycleScope(tabsActivity), Dispatchers.IO, CoroutineStart.DEFAULT, new OpenTabJob(tabsActivity, tabModel, webTab, null));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(tabModel, "tabModel");
                int flag = TabsActivity.defaultFlag;
                TabModelViewModel model = this.activity.getTabModelViewModel();
                // Deletion runs in the view model's scope instead, via DeleteTabJob, which
                // swallows failures.
                BuildersKt.launch(ViewModelScopes.getViewModelScope(model), Dispatchers.IO, CoroutineStart.DEFAULT, new DeleteTabJob(model, tabModel, null));
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object position) {
        StreamInfo tabModel = (StreamInfo) obj;
        ((Number) position).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                handleTabModel(tabModel);
                return unit;
            }
            default: {
                handleTabModel(tabModel);
                return unit;
            }
        }
    }
}
