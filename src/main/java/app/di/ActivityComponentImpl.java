package app.di;

import app.browser.BrowserInjector;
import app.browser.webtab.WebTabInjector;
import app.common.ViewModelComponentBuilder;
import app.downloaded.DownloadedInjector;
import app.history.HistoryInjector;
import app.inject.SingletonSupplier;
import app.inject.Supplier;
import app.language.LanguageInjector;
import app.lifecycle.ActivityViewModelEntryPoint;
import app.lifecycle.ViewModelFactoryHolder;
import app.main.MainInjector;
import app.media.MediaInjector;
import app.player.PlayerInjector;
import app.privatevideo.coroutines.PrivateListInjector;
import app.privatevideo.coroutines.PrivateVideoInjector;
import app.processing.ProcessingInjector;
import app.processing.ProgressInjector;
import app.splash.SplashInjector;
import app.tabs.TabsInjector;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component that keeps references to the singleton and retained components it was
 * built from.
 */
public final class ActivityComponentImpl implements ActivityInjector, MainInjector, WebTabInjector,
        BrowserInjector, HistoryInjector, DownloadedInjector,
        LanguageInjector, MediaInjector,
        PlayerInjector, ProcessingInjector, ProgressInjector, PrivateVideoInjector,
        PrivateListInjector, SplashInjector, TabsInjector,
        ActivityViewModelEntryPoint, dagger.hilt.android.internal.managers.h_2,
        GeneratedComponent {

    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final Supplier viewModelCProvider;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // Kind 0 with index 0 is the only branch that builds a LanguageAdapter. It never casts
        // this component to ViewModelCImpl.
        this.viewModelCProvider = SingletonSupplier.of(new ViewModelFactory(singletonComponent, this, 0, 0));
    }

    public final ViewModelFactoryHolder getHiltViewModelMap() {
        // Fully qualified names of the view models, in ViewModelFactory index order 0 to 10.
        // Renaming a view model class requires changing its string here. The first six go as
        // separate arguments and the rest in the trailing array, as ImmutableSet.of needs for more
        // than six elements.
        ImmutableSet keys = ImmutableSet.of(
                "com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel",
                "com.tallelio.videodownloader.ui.history.HistoryViewModel",
                "com.tallelio.videodownloader.ui.media.PlayMediaViewModel",
                "com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel",
                "com.tallelio.videodownloader.ui.processing.ProgressViewModel2",
                "com.tallelio.videodownloader.ui.processing.ProgressViewModel",
                new String[]{"com.tallelio.videodownloader.ui.browser.SettingsViewModel",
                "com.tallelio.videodownloader.ui.tab.TabModelViewModel",
                "com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel",
                "com.tallelio.videodownloader.ui.downloaded.VideoViewModel",
                "com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel"}
        );
        // The holder gets a builder that carries only the two parent components, not a built
        // component.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder();
        builder.singletonComponent = singletonComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        return new ViewModelFactoryHolder(keys, builder);
    }
}
