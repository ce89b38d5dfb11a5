package app.di;

import app.common.SettingsStore;
import app.entrypoints.SingletonEntryPoint;
import app.inject.SingletonSupplier;
import app.inject.Supplier;
import app.modules.AppContextModule;
import app.network.OkHttpProxyClient;
import app.parser.ResponseParser;
import app.prefs.PreferenceHelper;
import app.store.VideoTaskItemDao;
import app.tasks.VideoTaskRepository;

import dagger.hilt.internal.GeneratedComponent;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class SingletonComponentImpl implements
        GeneratedSingletonComponent,
        SingletonEntryPoint,
        dagger.hilt.android.internal.managers.c_2,
        GeneratedComponent {
    public final AppContextModule appContextModule;
    public final Supplier downloadRepoProvider;
    public final Supplier fifthProvider;
    public final Supplier fourthProvider;
    public final Supplier historyDaoProvider;
    public final Supplier videoHelperProvider;
    public final Supplier okHttpClientProvider;
    public final SingletonComponentImpl self = this;
    public final Supplier settingsRepoProvider;
    public final Supplier sixthProvider;
    public final Supplier videoRepoProvider;
    public final Supplier videoTaskItemDaoProvider;
    public final Supplier tenthProvider;
    public final Supplier eleventhProvider;
    public final Supplier historyEntryDaoProvider;
    public final Supplier tabDaoProvider;

    public SingletonComponentImpl(AppContextModule appContextModule) {
        this.appContextModule = appContextModule;
        // Each field is tied to the DependencyProvider index given here, not to its name or
        // position. For example, fifthProvider uses index 3 and downloadRepoProvider uses index 1.
        this.settingsRepoProvider = SingletonSupplier.of(new DependencyProvider(this, 0));
        this.fourthProvider = SingletonSupplier.of(new DependencyProvider(this, 4));
        this.fifthProvider = SingletonSupplier.of(new DependencyProvider(this, 3));
        this.sixthProvider = SingletonSupplier.of(new DependencyProvider(this, 2));
        this.downloadRepoProvider = SingletonSupplier.of(new DependencyProvider(this, 1));
        this.videoRepoProvider = SingletonSupplier.of(new DependencyProvider(this, 5));
        this.videoTaskItemDaoProvider = SingletonSupplier.of(new DependencyProvider(this, 7));
        this.videoHelperProvider = SingletonSupplier.of(new DependencyProvider(this, 6));
        this.okHttpClientProvider = SingletonSupplier.of(new DependencyProvider(this, 8));
        this.historyDaoProvider = SingletonSupplier.of(new DependencyProvider(this, 9));
        this.tenthProvider = SingletonSupplier.of(new DependencyProvider(this, 10));
        this.eleventhProvider = SingletonSupplier.of(new DependencyProvider(this, 11));
        this.historyEntryDaoProvider = SingletonSupplier.of(new DependencyProvider(this, 12));
        this.tabDaoProvider = SingletonSupplier.of(new DependencyProvider(this, 13));
    }

    /**
     * Each call makes a new VideoTaskRepository around the DAO from the supplier. A null DAO fails
     * the Kotlin null check before the repository is built.
     */
    public static VideoTaskRepository createVideoTaskRepository(SingletonComponentImpl singletonComp) {
        VideoTaskItemDao vdDao = (VideoTaskItemDao) singletonComp.videoTaskItemDaoProvider.get();
        Intrinsics.checkNotNullParameter(vdDao, "videoTaskItemDao");
        VideoTaskRepository repo = new VideoTaskRepository();
        repo.videoTaskItemDao = vdDao;
        return repo;
    }

    /**
     * Each call returns a new store, built on the settings supplier and a fresh ResponseParser.
     */
    public final SettingsStore createSettingsStore() {
        return new SettingsStore(
                (PreferenceHelper) this.settingsRepoProvider.get(),
                new ResponseParser()
        );
    }

    /**
     * Each client gets its own SettingsStore from createSettingsStore, so two clients never share
     * one store instance.
     */
    public final OkHttpProxyClient createYoutubeDlClient() {
        return new OkHttpProxyClient(
                (OkHttpClient) this.okHttpClientProvider.get(),
                createSettingsStore()
        );
    }
}
