/*
 * Application base that owns the app's component manager and injects the App's fields before the
 * platform's own start-up. The manager creates the singleton component through
 * ComponentSupplierImpl. onCreate casts that component to SingletonComponentImpl and fills the
 * App's preference helper, worker factory and file utility from its providers and factory methods.
 */
package app.di;

import android.app.Application;

import app.prefs.PreferenceHelper;
import app.repo.ProgressRepository;
import app.startup.ComponentSupplierImpl;
import app.util.FileUtil;
import app.util.VideoTaskService;
import app.worker.DownloadWorkerFactory;

import com.tallelio.videodownloader.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplierImpl(this, 9));
    /**
     * Guards injection so a second onCreate call does not rebuild or replace the fields.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects the application's fields once before the regular start-up.
        if (!injected) {
            injected = true;
            Object component = componentManager.generatedComponent();
            // The cast requires the concrete subclass to be App; any other subclass throws
            // ClassCastException here.
            App app = (App) this;

            SingletonComponentImpl impl = (SingletonComponentImpl) component;
            app.sharedPrefHelper = (PreferenceHelper) impl.sharedPrefHelperProvider.get();
            // The repository, FileUtil, task service and PreferenceHelper are the cached singleton
            // instances. The SettingsStore and OkHttpProxyClient are new, and the proxy client
            // creates its own second SettingsStore.
            app.workerFactory = new DownloadWorkerFactory(
                    (ProgressRepository) impl.downloadRepoProvider.get(),
                    (FileUtil) impl.fileUtilProvider.get(),
                    (VideoTaskService) impl.videoTaskServiceProvider.get(),
                    impl.createSettingsStore(),
                    impl.createOkHttpProxyClient(),
                    (PreferenceHelper) impl.sharedPrefHelperProvider.get()
            );
            app.fileUtil = (FileUtil) impl.fileUtilProvider.get();
        }
        // Runs after injection, so the App's fields are already set when Application start-up
        // continues.
        super.onCreate();
    }
}
