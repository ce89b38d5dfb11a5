/*
 * Application-wide container that roots the component tree. It holds the context module and
 * fourteen providers, each a DoubleCheck-wrapped DependencyProvider picked by index 0 to 13, so
 * every binding is built once on its first get() and then shared. retainedComponentBuilder starts
 * the next layer down. The factory methods build VideoTaskRepository, SettingsStore and
 * OkHttpProxyClient fresh on each call from the cached bindings.
 */
package app.di;

import app.common.SettingsStore;
import app.modules.AppContextModule;
import app.network.OkHttpProxyClient;
import app.parser.ResponseParser;
import app.prefs.PreferenceHelper;
import app.store.VideoTaskItemDao;
import app.tasks.VideoTaskRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class SingletonComponentImpl implements
        SingletonComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    /**
     * Supplies the application Context that ViewModelFactory reads directly for VideoViewModel.
     */
    public final AppContextModule appContextModule;
    public final Provider downloadRepoProvider;
    public final Provider progressInfoDaoProvider;
    public final Provider appDatabaseProvider;
    public final Provider adHostDaoProvider;
    public final Provider videoTaskServiceProvider;
    public final Provider okHttpClientProvider;
    public final SingletonComponentImpl self = this;
    public final Provider sharedPrefHelperProvider;
    public final Provider progressInfoRepositoryProvider;
    public final Provider fileUtilProvider;
    public final Provider videoTaskItemDaoProvider;
    public final Provider commonUtilProvider;
    public final Provider fileRepositoryProvider;
    public final Provider historyEntryDaoProvider;
    public final Provider tabDaoProvider;

    public SingletonComponentImpl(AppContextModule appContextModule) {
        this.appContextModule = appContextModule;
        // Each field is tied to the DependencyProvider index given here, not to its name or
        // position. For example, progressInfoDaoProvider uses index 3, downloadRepoProvider 1.
        this.sharedPrefHelperProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        // DoubleCheck creates nothing at this point; each value is built on its first get(), and
        // that instance is returned afterwards.
        this.appDatabaseProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.progressInfoDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.progressInfoRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.downloadRepoProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.fileUtilProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.videoTaskItemDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.videoTaskServiceProvider = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.okHttpClientProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.adHostDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.commonUtilProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.fileRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
        this.historyEntryDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 12));
        this.tabDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 13));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder that shares this singleton component.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so nothing in this component supplies a value that disables
        // FragmentGetContextFix.
        return Collections.emptySet();
    }

    /**
     * Static, so ViewModelFactory can call it with any singleton component. Each call makes a new
     * repository around the one cached VideoTaskItemDao.
     */
    public static VideoTaskRepository createVideoTaskRepository(SingletonComponentImpl singletonComp) {
        VideoTaskItemDao vdDao = (VideoTaskItemDao) singletonComp.videoTaskItemDaoProvider.get();
        // Throws if the DAO provider yields null, before any repository is created.
        Intrinsics.checkNotNullParameter(vdDao, "videoTaskItemDao");
        VideoTaskRepository repo = new VideoTaskRepository();
        repo.videoTaskItemDao = vdDao;
        return repo;
    }

    /**
     * Not cached: each call pairs the shared PreferenceHelper with a new ResponseParser in a new
     * store.
     */
    public final SettingsStore createSettingsStore() {
        return new SettingsStore(
                (PreferenceHelper) this.sharedPrefHelperProvider.get(),
                new ResponseParser()
        );
    }

    /**
     * Each call creates a client over the shared OkHttpClient plus a new SettingsStore, so two
     * calls give two clients and two stores.
     */
    public final OkHttpProxyClient createOkHttpProxyClient() {
        return new OkHttpProxyClient(
                (OkHttpClient) this.okHttpClientProvider.get(),
                createSettingsStore()
        );
    }
}
