/*
 * Per-activity dependency container that keeps the singleton and retained parent components and
 * exposes what Hilt asks an activity for. It lazily builds one LanguageAdapter through
 * ViewModelFactory kind 0 and caches it for this component's life. getHiltInternalFactoryFactory
 * pairs a fixed set of view-model class names with a ViewModelComponentBuilder that carries the
 * singleton and retained components, not this activity component. fragmentComponentBuilder hands
 * this instance down, so fragment components built from it can reach the same activity bindings.
 */
package app.di;

import app.common.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import game.MiniGameActivityInjector;
import guide.GuideActivityInjector;
import history.HistoryActivityInjector;
import intro.IntroActivityInjector;

import javax.inject.Provider;

import language.LanguageActivityInjector;
import media.PlayMediaActivityInjector;
import permission.PermissionActivityInjector;
import pin.PinActivityInjector;
import pin.SecurityActivityInjector;
import privatevideo.PrivateVideoActivityInjector;
import privatevideo.SelectVideoActivityInjector;
import splash.SplashActivityInjector;
import tab.TabsActivityInjector;
import webtab.WebTabActivityInjector;

public final class ActivityComponentImpl implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector, MiniGameActivityInjector, WebTabActivityInjector, GuideActivityInjector,
        HistoryActivityInjector, IntroActivityInjector, LanguageActivityInjector, PlayMediaActivityInjector,
        PermissionActivityInjector, PinActivityInjector, SecurityActivityInjector, PrivateVideoActivityInjector,
        SelectVideoActivityInjector, SplashActivityInjector, TabsActivityInjector,
        GeneratedComponent {

    /**
     * Parent that outlives this component; it is passed on to each ViewModelComponentBuilder.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    /**
     * DoubleCheck-wrapped, so the first get() builds the LanguageAdapter and every later get() on
     * this component returns that same object.
     */
    public final Provider languageAdapterProvider;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // Kind 0 with id 0 is the only kind-0 pair ViewModelFactory accepts; any other id under
        // kind 0 throws AssertionError.
        this.languageAdapterProvider = DoubleCheck.provider(new ViewModelFactory(singletonComponent, this, 0, 0));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Six names are passed singly and the rest through the varargs array of Guava's
        // ImmutableSet.of, giving one set of eleven view-model class names.
        ImmutableSet keys = ImmutableSet.of(
                "com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel",
                "com.tallelio.videodownloader.ui.history.HistoryViewModel",
                "com.tallelio.videodownloader.ui.media.PlayMediaViewModel",
                "com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel",
                "com.tallelio.videodownloader.ui.processing.ProgressListViewModel",
                "com.tallelio.videodownloader.ui.processing.ProgressViewModel",
                new String[]{"com.tallelio.videodownloader.ui.browser.SettingsViewModel",
                "com.tallelio.videodownloader.ui.tab.TabModelViewModel",
                "com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel",
                "com.tallelio.videodownloader.ui.downloaded.VideoViewModel",
                "com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel"}
        );
        // A new builder is made on each call, and its two fields are assigned directly before it
        // is handed to the factory.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder();
        builder.singletonComponent = singletonComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        // The returned factory combines the key set with the builder; the keys must stay in step
        // with the map returned by ViewModelCImpl.getHiltViewModelMap.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder bound to this activity component and the shared
        // singleton.
        return new FragmentCBuilder(singletonComponent, this);
    }
}
