/*
 * View model component that Hilt queries for view-model providers. The constructor builds eleven
 * ViewModelFactory instances, all with kind 1 and ids 0 to 10. getHiltViewModelMap maps each
 * view-model class name to one of them. None of the factories is wrapped in DoubleCheck, so each
 * get() builds a new view model. Each factory receives this component, because ids 1, 7 and 10
 * cast it back to ViewModelCImpl to reach the singleton component. No assisted view models are
 * offered.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Read by ViewModelFactory through a cast; it is the same object the factories also receive as
     * their first argument.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelFactory galvaVioTabProvider;
    public final ViewModelFactory historyViewModelProvider;
    public final ViewModelFactory playMediaViewModelProvider;
    public final ViewModelFactory privateVideoViewModelProvider;
    public final ViewModelFactory progressViewModel2Provider;
    public final ViewModelFactory progressViewModelProvider;
    public final ViewModelFactory settingsViewModelProvider;
    public final ViewModelFactory tabModelViewModelProvider;
    public final ViewModelFactory videoDetectionViewModelProvider;
    public final ViewModelFactory videoViewModelProvider;
    public final ViewModelFactory webTabViewModelProvider;

    public ViewModelCImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        // The id argument, not the field name, decides what gets built. For example,
        // progressViewModel2Provider uses id 4 and so builds a ProgressListViewModel.
        this.galvaVioTabProvider = new ViewModelFactory(singletonComponent, this, 0, 1);
        this.historyViewModelProvider = new ViewModelFactory(singletonComponent, this, 1, 1);
        this.playMediaViewModelProvider = new ViewModelFactory(singletonComponent, this, 2, 1);
        this.privateVideoViewModelProvider = new ViewModelFactory(singletonComponent, this, 3, 1);
        this.progressViewModel2Provider = new ViewModelFactory(singletonComponent, this, 4, 1);
        this.progressViewModelProvider = new ViewModelFactory(singletonComponent, this, 5, 1);
        this.settingsViewModelProvider = new ViewModelFactory(singletonComponent, this, 6, 1);
        this.tabModelViewModelProvider = new ViewModelFactory(singletonComponent, this, 7, 1);
        this.videoDetectionViewModelProvider = new ViewModelFactory(singletonComponent, this, 8, 1);
        this.videoViewModelProvider = new ViewModelFactory(singletonComponent, this, 9, 1);
        this.webTabViewModelProvider = new ViewModelFactory(singletonComponent, this, 10, 1);
    }

    /**
     * Each key must be the class name that its paired factory actually builds. For example, the
     * SettingsViewModel key goes to settingsViewModelProvider, which has id 6 and constructs
     * SettingsViewModel. ImmutableMap.Builder.build throws if any key is repeated.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The same keys, in the same order, as ActivityComponentImpl.getHiltInternalFactoryFactory.
        return ImmutableMap.<String, Provider<ViewModel>>builder()
                .put("com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel", (Provider) galvaVioTabProvider)
                .put("com.tallelio.videodownloader.ui.history.HistoryViewModel", (Provider) historyViewModelProvider)
                .put("com.tallelio.videodownloader.ui.media.PlayMediaViewModel", (Provider) playMediaViewModelProvider)
                .put("com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel", (Provider) privateVideoViewModelProvider)
                .put("com.tallelio.videodownloader.ui.processing.ProgressListViewModel", (Provider) progressViewModel2Provider)
                .put("com.tallelio.videodownloader.ui.processing.ProgressViewModel", (Provider) progressViewModelProvider)
                .put("com.tallelio.videodownloader.ui.browser.SettingsViewModel", (Provider) settingsViewModelProvider)
                .put("com.tallelio.videodownloader.ui.tab.TabModelViewModel", (Provider) tabModelViewModelProvider)
                .put("com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel", (Provider) videoDetectionViewModelProvider)
                .put("com.tallelio.videodownloader.ui.downloaded.VideoViewModel", (Provider) videoViewModelProvider)
                .put("com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel", (Provider) webTabViewModelProvider)
                .build();
    }

    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        // An empty map, so no view model here is created with assisted arguments.
        return ImmutableMap.of();
    }
}
