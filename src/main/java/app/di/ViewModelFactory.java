/*
 * One Provider class serves every binding that is chosen by index. Kind 0 builds a LanguageAdapter
 * and accepts only id 0; any other kind picks one of eleven view models by id 0 to 10. Each get()
 * returns a new object. Long-lived dependencies come from the singleton component's cached
 * providers, while repositories, parsers, SettingsStore and OkHttpProxyClient are made fresh for
 * each call. The second field is typed GeneratedComponent because ActivityComponentImpl passes
 * itself for kind 0 and ViewModelCImpl passes itself for kind 1.
 */
package app.di;

import android.content.Context;

import app.language.LanguageAdapter;
import app.parser.ResponseParser;
import app.prefs.PreferenceHelper;
import app.repo.ProgressRepository;
import app.repository.HistoryRepository;
import app.store.HistoryDao;
import app.store.TabDao;
import app.store.AdHostDao;
import app.util.FileUtil;
import app.tabstore.TabRepository;
import app.webtab.WebTabRepository;

import com.tallelio.videodownloader.ui.browser.SettingsViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;
import com.tallelio.videodownloader.ui.downloaded.VideoViewModel;
import com.tallelio.videodownloader.ui.history.HistoryViewModel;
import com.tallelio.videodownloader.ui.media.PlayMediaViewModel;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;
import com.tallelio.videodownloader.ui.processing.ProgressViewModel;
import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;
import com.tallelio.videodownloader.ui.tab.TabModelViewModel;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    /**
     * For ids 1, 7 and 10 this must be a ViewModelCImpl, or the cast throws ClassCastException.
     * The kind-0 branch never reads it.
     */
    public final GeneratedComponent activityComponent;
    public final int viewModelId;
    /**
     * Zero selects the LanguageAdapter branch; every other value, not only 1, leads to the
     * view-model switch.
     */
    public final int kind;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelFactory(SingletonComponentImpl singletonComponent,
                     GeneratedComponent activityComponent,
                     int viewModelId,
                     int kind) {
        // The third argument picks the view model and the fourth the kind. Example: (sc, c, 3, 1)
        // builds a PrivateVideoViewModel.
        this.kind = kind;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.viewModelId = viewModelId;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int viewModelId = this.viewModelId;
        // The outer switch selects the binding kind, the inner one the view model.
        switch (kind) {
            case 0:
                if (viewModelId != 0) {
                    // The error carries the id; for example, (sc, c, 1, 0) throws
                    // AssertionError(1).
                    throw new AssertionError(viewModelId);
                }
                return new LanguageAdapter();
            default:
                SingletonComponentImpl singletonComp = this.singletonComponent;
                GeneratedComponent activityComp = this.activityComponent;
                switch (viewModelId) {
                    case 0:
                        // Combines the shared PreferenceHelper with a new ResponseParser, a new
                        // proxy client and a separate new SettingsStore. The proxy client builds
                        // its own store, so each call creates two stores.
                        return new GalvaVioTabViewModel(
                                (PreferenceHelper) singletonComp.sharedPrefHelperProvider.get(),
                                new ResponseParser(),
                                singletonComp.createOkHttpProxyClient(),
                                singletonComp.createSettingsStore());
                    case 1:
                        // Reaches the singleton through the cast component rather than
                        // singletonComp. For factories built by ViewModelCImpl, both refer to the
                        // same object.
                        HistoryDao historyDao = (HistoryDao) ((ViewModelCImpl) activityComp).singletonComponent.historyEntryDaoProvider.get();
                        return new HistoryViewModel(new HistoryRepository(historyDao));
                    case 2:
                        return new PlayMediaViewModel();
                    case 3:
                        // Each call creates a new VideoTaskRepository around the cached
                        // VideoTaskItemDao, plus the shared FileUtil.
                        return new PrivateVideoViewModel(
                                SingletonComponentImpl.createVideoTaskRepository(singletonComp),
                                (FileUtil) singletonComp.fileUtilProvider.get());
                    case 4:
                        // downloadRepoProvider yields the same cached ProgressRepository that the
                        // App's worker factory receives.
                        return new ProgressListViewModel((ProgressRepository) singletonComp.downloadRepoProvider.get());
                    case 5:
                        // Shares its FileUtil and ProgressRepository instances with id 4 and with
                        // the worker factory.
                        return new ProgressViewModel((FileUtil) singletonComp.fileUtilProvider.get(),
                                (ProgressRepository) singletonComp.downloadRepoProvider.get());
                    case 6:
                        return new SettingsViewModel((PreferenceHelper) singletonComp.sharedPrefHelperProvider.get());
                    case 7:
                        TabDao tabDao = (TabDao) ((ViewModelCImpl) activityComp).singletonComponent.tabDaoProvider.get();
                        return new TabModelViewModel(new TabRepository(tabDao));
                    case 8:
                        return new VideoDetectionAlgVModel(new ResponseParser(),
                                singletonComp.createOkHttpProxyClient());
                    case 9:
                        Context context = singletonComp.appContextModule.context;
                        // Throws NullPointerException if the module's context is null, before the
                        // view model is built.
                        Preconditions.checkNotNullFromProvides(context);
                        return new VideoViewModel(context,
                                (FileUtil) singletonComp.fileUtilProvider.get(),
                                SingletonComponentImpl.createVideoTaskRepository(singletonComp));
                    case 10:
                        // Reads the singleton once through the cast, so all three repository
                        // inputs come from one component.
                        SingletonComponentImpl dagger2 = ((ViewModelCImpl) activityComp).singletonComponent;
                        // The repository gets a new proxy client, the shared PreferenceHelper and
                        // the cached AdHostDao, and the view model gets its own new
                        // ResponseParser.
                        return new WebTabViewModel(new ResponseParser(),
                                new WebTabRepository(
                                        dagger2.createOkHttpProxyClient(),
                                        (PreferenceHelper) dagger2.sharedPrefHelperProvider.get(),
                                        (AdHostDao) dagger2.adHostDaoProvider.get()));
                    default:
                        // Any id outside 0 to 10, such as 11, throws AssertionError with that id.
                        throw new AssertionError(viewModelId);
                }
        }
    }
}
