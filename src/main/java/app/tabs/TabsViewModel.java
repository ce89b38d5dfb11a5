package app.tabs;

import android.app.Application;

import androidx.lifecycle.G_2;

import runtime.Intrinsics;

import events.EventChannel;

/**
 * Holds the tab list, the selected position and a channel of one-off events.
 */
public final class TabsViewModel extends androidx.lifecycle.a_2 {
    public final G_2 tabs = new G_2();
    /**
     * Selected position starts at the first tab.
     */
    public final G_2 selectedIndex = new G_2(0);
    public final EventChannel events = new EventChannel();

    public TabsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
