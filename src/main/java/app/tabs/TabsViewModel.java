/*
 * Holds tab list state: tabs starts with no value, selectedIndex starts at 0, and events is a
 * separate EventChannel instance for each view model.
 */
package app.tabs;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import runtime.Intrinsics;

import events.EventChannel;

public final class TabsViewModel extends AndroidViewModel {
    public final MutableLiveData tabs = new MutableLiveData();
    public final MutableLiveData selectedIndex = new MutableLiveData(0);
    public final EventChannel events = new EventChannel();

    public TabsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
