/*
 * Gives the app's activities one shared layer of Hilt setup. The final activityId, fixed at
 * construction, picks a branch in every method. The first componentManager() call, made from
 * generatedComponent() or onCreate(), lazily builds one ActivityComponentManager into a volatile
 * field under a private lock, and later calls return that same object. injectOnce() casts the
 * generated component to the matching injector and copies provider results into fields of the
 * concrete subclass, guarded by the injected flag so it acts at most once. onCreate() attaches a
 * SavedStateHandleHolder when the application is itself a component manager, and onDestroy()
 * clears it once the superclass has finished.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;
import callbacks.ContextAvailableCallback;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.ui.MiniGameActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.guide.GuideActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.intro.IntroActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;
import com.tallelio.videodownloader.ui.pin.PinActivity;
import com.tallelio.videodownloader.ui.pin.SecurityActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity;
import com.tallelio.videodownloader.ui.splash.SplashActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.util.FileUtil;
import app.util.CommonUtil;
import app.store.AdHostDao;
import game.MiniGameActivityInjector;
import guide.GuideActivityInjector;
import history.HistoryActivityInjector;
import intro.IntroActivityInjector;
import language.LanguageActivityInjector;
import app.language.LanguageAdapter;
import media.PlayMediaActivityInjector;
import permission.PermissionActivityInjector;
import pin.PinActivityInjector;
import pin.SecurityActivityInjector;
import app.prefs.PreferenceHelper;
import privatevideo.PrivateVideoActivityInjector;
import privatevideo.SelectVideoActivityInjector;
import splash.SplashActivityInjector;
import tab.TabsActivityInjector;
import webtab.WebTabActivityInjector;

import java.util.LinkedHashSet;

// Hilt base class shared by the app's activities; activityId selects the activity
// that injectOnce() injects:
//  0 MainActivity, 1 MiniGameActivity, 2 WebTabActivity, 3 GuideActivity,
//  4 HistoryActivity, 5 IntroActivity, 6 LanguageActivity, 7 PlayMediaActivity,
//  8 PermissionActivity, 9 PinActivity, 10 SecurityActivity, 11 PrivateVideoActivity,
// 12 SelectVideoActivity, 13 SplashActivity, other TabsActivity.
public abstract class HiltActivityBase<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Fixed for the life of the instance, so an instance always takes the same branch of every
     * switch. Ids outside 0..13, negative ones included, fall into the default branches, which
     * treat the activity as TabsActivity in injectOnce().
     */
    public final int activityId;
    /**
     * Null until the first componentManager() call. It is volatile so that a thread on the
     * unlocked fast path of the double-checked creation sees either null or a fully built manager,
     * never one that is only partly constructed.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated monitor used only for creating componentManager. Every path that stores into that
     * field synchronizes on this object, so two threads racing on the first call store at most one
     * manager.
     */
    public final Object lock;
    /**
     * Set to true at the top of the matching injectOnce() branch, before the component is fetched,
     * so a second call returns at once. If a cast in that branch throws, the flag is already true
     * and a later call does not retry.
     */
    public boolean injected;
    /**
     * Written only in onCreate(), and only when the application implements
     * GeneratedComponentManager. Otherwise it stays null, which is why onDestroy() tests it before
     * clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The lock, the flag and activityId are all set before the ContextAvailableCallback is added,
     * so the callback receives a fully initialised instance. Worked codes: id 0 maps to 1, id 5 to
     * 6, id 14 to 15, and id 15 or -1 back to 1. So id 0 and every id outside 1..14 share code 1.
     */
    public HiltActivityBase(int id) {
        this.lock = new Object();
        this.injected = false;
        this.activityId = id;
        // Ids 1..14 use listener codes 2..15; every other id uses code 1.
        addOnContextAvailableListener(new ContextAvailableCallback(this, id >= 1 && id <= 14 ? id + 1 : 1));
    }

    /**
     * Reached only from componentManager() when activityId is 4. In the double-checked creation,
     * the first null test skips the lock once the manager exists. The second test, inside the
     * lock, stops a thread that was waiting from replacing a manager another thread has just
     * stored.
     */
    private final ActivityComponentManager historyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    // createComponentManager() runs here with the lock held, and the store only
                    // happens while the field is null, so through these paths the field goes from
                    // null to a manager at most once.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only when activityId is 5. It writes into the same shared field as every other path, so
     * it returns whatever manager is already stored there instead of building a second one.
     */
    private final ActivityComponentManager introComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 6. The field is read again at the return after the lock is
     * released. In this class it is only ever set from null to a manager, and it is volatile, so
     * that read returns the stored manager.
     */
    private final ActivityComponentManager languageComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 7. A caller that arrives while another thread holds the lock blocks
     * until that thread's manager is stored, then finds the field non-null and returns it without
     * building another.
     */
    private final ActivityComponentManager playMediaComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 8. It follows the same null check, lock and second null check as
     * the other helpers, returning the single shared manager.
     */
    private final ActivityComponentManager permissionComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 9. Once the manager exists, every call returns through the first
     * null test without taking the lock.
     */
    private final ActivityComponentManager pinComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 10. Like the other helpers, it keeps no manager of its own; the
     * result lives in the shared componentManager field.
     */
    private final ActivityComponentManager securityComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 0, the MainActivity id. It is the same guarded lazy creation that
     * the inline branches of componentManager() perform for ids 11 and above.
     */
    private final ActivityComponentManager mainComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 1. A concurrent first call from two threads ends with both
     * receiving the one manager stored under the lock.
     */
    private final ActivityComponentManager miniGameComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 2. The first call, usually from generatedComponent() or onCreate(),
     * is the one that actually constructs the manager.
     */
    private final ActivityComponentManager webTabComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used only for activityId 3. It is the same double-checked creation into the shared field as
     * the other helpers.
     */
    private final ActivityComponentManager guideComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every branch builds the same thing, a new ActivityComponentManager bound to this activity,
     * so activityId does not change the result. The method stores nothing itself: only the guarded
     * paths in componentManager() and its helpers keep the result. A direct call therefore yields
     * a separate manager that the rest of this class never uses.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.activityId) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            case 2: return new ActivityComponentManager(this);
            case 3: return new ActivityComponentManager(this);
            case 4: return new ActivityComponentManager(this);
            case 5: return new ActivityComponentManager(this);
            case 6: return new ActivityComponentManager(this);
            case 7: return new ActivityComponentManager(this);
            case 8: return new ActivityComponentManager(this);
            case 9: return new ActivityComponentManager(this);
            case 10: return new ActivityComponentManager(this);
            case 11: return new ActivityComponentManager(this);
            case 12: return new ActivityComponentManager(this);
            case 13: return new ActivityComponentManager(this);
            default: return new ActivityComponentManager(this);
        }
    }

    /**
     * Each branch casts generatedComponent() to the injector interface named for the activity,
     * then to ActivityComponentImpl to reach its singletonComponent, and writes provider results
     * into public fields of the concrete subclass. The cast of this throws ClassCastException when
     * activityId does not match the real subclass. For example, a HistoryActivity built with id 5
     * fails on the IntroActivity cast.
     */
    public final void injectOnce() {
        switch (this.activityId) {
            case 0: {
                if (!this.injected) {
                    this.injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    // Of the objects this branch touches, only prefHelper, taken from the
                    // singleton component's sharedPrefHelperProvider, is written into
                    // MainActivity.
                    mainActivity.prefHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
                    singletonComponent.createOkHttpProxyClient();
                    PreferenceHelper sharedPrefHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
                    AdHostDao adHostDao = (AdHostDao) singletonComponent.adHostDaoProvider.get();
                    new LinkedHashSet<>();
                    return;
                }
                return;
            }
            // MiniGameActivity gets no fields. The branch only performs the two casts and marks
            // the instance as injected.
            case 1: {
                if (!this.injected) {
                    this.injected = true;
                    MiniGameActivityInjector injector = (MiniGameActivityInjector) generatedComponent();
                    MiniGameActivity miniGameActivity = (MiniGameActivity) this;
                    injector.getClass();
                    return;
                }
                return;
            }
            case 2: {
                if (!this.injected) {
                    this.injected = true;
                    WebTabActivityInjector injector = (WebTabActivityInjector) generatedComponent();
                    WebTabActivity webTabActivity = (WebTabActivity) this;
                    // WebTabActivity gets three fields. appUtil comes from commonUtilProvider,
                    // proxyController from createSettingsStore() and okHttpProxyClient from
                    // createOkHttpProxyClient(). Both factory methods are called on the singleton
                    // component during this single injection.
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    webTabActivity.appUtil = (CommonUtil) singletonComponent.commonUtilProvider.get();
                    webTabActivity.proxyController = singletonComponent.createSettingsStore();
                    webTabActivity.okHttpProxyClient = singletonComponent.createOkHttpProxyClient();
                    FileUtil fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
                    PreferenceHelper prefHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            // GuideActivity, like MiniGameActivity, receives nothing. The casts still run, so a
            // mismatched activityId throws here too.
            case 3: {
                if (!this.injected) {
                    this.injected = true;
                    GuideActivityInjector injector = (GuideActivityInjector) generatedComponent();
                    GuideActivity guideActivity = (GuideActivity) this;
                    injector.getClass();
                    return;
                }
                return;
            }
            // HistoryActivity needs only okHttpProxyClient, which is produced by
            // createOkHttpProxyClient() on the singleton component.
            case 4: {
                if (!this.injected) {
                    this.injected = true;
                    HistoryActivityInjector injector = (HistoryActivityInjector) generatedComponent();
                    ((HistoryActivity) this).okHttpProxyClient = ((ActivityComponentImpl) injector).singletonComponent.createOkHttpProxyClient();
                    return;
                }
                return;
            }
            // IntroActivity receives prefHelper from the singleton component's
            // sharedPrefHelperProvider.
            case 5: {
                if (!this.injected) {
                    this.injected = true;
                    IntroActivityInjector injector = (IntroActivityInjector) generatedComponent();
                    ((IntroActivity) this).prefHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            case 6: {
                if (!this.injected) {
                    this.injected = true;
                    LanguageActivityInjector injector = (LanguageActivityInjector) generatedComponent();
                    LanguageActivity languageActivity = (LanguageActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    languageActivity.prefHelper = (PreferenceHelper) activityComponent.singletonComponent.sharedPrefHelperProvider.get();
                    // languageAdapter comes from the activity-level component's own provider
                    // rather than from singletonComponent, unlike every other object injected in
                    // this method.
                    languageActivity.languageAdapter = (LanguageAdapter) activityComponent.languageAdapterProvider.get();
                    return;
                }
                return;
            }
            case 7: {
                if (!this.injected) {
                    this.injected = true;
                    PlayMediaActivityInjector injector = (PlayMediaActivityInjector) generatedComponent();
                    PlayMediaActivity playMediaActivity = (PlayMediaActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    // Only prefHelper is written into PlayMediaActivity; the other provider
                    // results in this branch are held in locals and not stored.
                    playMediaActivity.prefHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
                    CommonUtil taskRepository = (CommonUtil) singletonComponent.commonUtilProvider.get();
                    FileUtil fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
                    return;
                }
                return;
            }
            // PermissionActivity names its field preferenceHelper, not prefHelper. It is filled
            // from the same sharedPrefHelperProvider.
            case 8: {
                if (!this.injected) {
                    this.injected = true;
                    PermissionActivityInjector injector = (PermissionActivityInjector) generatedComponent();
                    ((PermissionActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            // PinActivity also uses a preferenceHelper field, taken from the singleton
            // sharedPrefHelperProvider.
            case 9: {
                if (!this.injected) {
                    this.injected = true;
                    PinActivityInjector injector = (PinActivityInjector) generatedComponent();
                    ((PinActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            // SecurityActivity names the same singleton preference helper preferences.
            case 10: {
                if (!this.injected) {
                    this.injected = true;
                    SecurityActivityInjector injector = (SecurityActivityInjector) generatedComponent();
                    ((SecurityActivity) this).preferences = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            // PrivateVideoActivity receives two singleton objects: prefHelper and fileUtil.
            case 11: {
                if (!this.injected) {
                    this.injected = true;
                    PrivateVideoActivityInjector injector = (PrivateVideoActivityInjector) generatedComponent();
                    PrivateVideoActivity privateVideoActivity = (PrivateVideoActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
                    privateVideoActivity.prefHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
                    privateVideoActivity.fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
                    return;
                }
                return;
            }
            // SelectVideoActivity receives only fileUtil from the singleton fileUtilProvider.
            case 12: {
                if (!this.injected) {
                    this.injected = true;
                    SelectVideoActivityInjector injector = (SelectVideoActivityInjector) generatedComponent();
                    ((SelectVideoActivity) this).fileUtil = (FileUtil) ((ActivityComponentImpl) injector).singletonComponent.fileUtilProvider.get();
                    return;
                }
                return;
            }
            // SplashActivity receives preferenceHelper from the singleton
            // sharedPrefHelperProvider.
            case 13: {
                if (!this.injected) {
                    this.injected = true;
                    SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
                    ((SplashActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.sharedPrefHelperProvider.get();
                    return;
                }
                return;
            }
            // Any id above 13 or below 0 is treated as TabsActivity. Only the casts run, and no
            // field is written.
            default: {
                if (!this.injected) {
                    this.injected = true;
                    TabsActivityInjector injector = (TabsActivityInjector) generatedComponent();
                    TabsActivity tabsActivity = (TabsActivity) this;
                    injector.getClass();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Every id goes through componentManager(), so the first call here may also be the one that
     * creates the manager. The manager's generatedComponent() supplies the object that
     * injectOnce() casts to each injector type.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.activityId) {
            case 0: return componentManager().generatedComponent();
            case 1: return componentManager().generatedComponent();
            case 2: return componentManager().generatedComponent();
            case 3: return componentManager().generatedComponent();
            case 4: return componentManager().generatedComponent();
            case 5: return componentManager().generatedComponent();
            case 6: return componentManager().generatedComponent();
            case 7: return componentManager().generatedComponent();
            case 8: return componentManager().generatedComponent();
            case 9: return componentManager().generatedComponent();
            case 10: return componentManager().generatedComponent();
            case 11: return componentManager().generatedComponent();
            case 12: return componentManager().generatedComponent();
            case 13: return componentManager().generatedComponent();
            default: return componentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every id takes the same path and hands the superclass factory, together with this
        // activity, to DefaultViewModelFactories.getActivityFactory.
        switch (this.activityId) {
            // The superclass factory is requested again and wrapped on each call; nothing is
            // cached in a field.
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Every branch calls super.onCreate before the holder lookup, and that lookup may be the call
     * that first creates componentManager. The holder is fetched only when the application
     * implements GeneratedComponentManager, because the && short-circuits. If the holder reports
     * isInvalid(), it receives this activity's default view-model creation extras; a valid holder
     * is left as it is.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.activityId) {
            case 0:
                super.onCreate(savedInstanceState);
                // The assignment sits inside the condition, so the field is set before isInvalid()
                // is tested. It is therefore non-null for onDestroy() even when the holder is
                // already valid.
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 1:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 2:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 3:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 4:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 5:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 6:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 7:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 8:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 9:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 10:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 11:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 12:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            case 13:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
            default:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                    this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                return;
        }
    }

    /**
     * Every branch calls super.onDestroy first, then clears the holder captured in onCreate(). The
     * field is read once into a local and tested for null, which covers an application that is not
     * a GeneratedComponentManager.
     */
    @Override
    public void onDestroy() {
        switch (this.activityId) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
                if (savedStateHandleHolder != null) {
                    savedStateHandleHolder.clear();
                    return;
                }
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
                if (savedStateHandleHolder2 != null) {
                    savedStateHandleHolder2.clear();
                    return;
                }
                return;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder3 = this.savedStateHandleHolder;
                if (savedStateHandleHolder3 != null) {
                    savedStateHandleHolder3.clear();
                    return;
                }
                return;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder4 = this.savedStateHandleHolder;
                if (savedStateHandleHolder4 != null) {
                    savedStateHandleHolder4.clear();
                    return;
                }
                return;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder5 = this.savedStateHandleHolder;
                if (savedStateHandleHolder5 != null) {
                    savedStateHandleHolder5.clear();
                    return;
                }
                return;
            }
            case 5: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder6 = this.savedStateHandleHolder;
                if (savedStateHandleHolder6 != null) {
                    savedStateHandleHolder6.clear();
                    return;
                }
                return;
            }
            case 6: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder7 = this.savedStateHandleHolder;
                if (savedStateHandleHolder7 != null) {
                    savedStateHandleHolder7.clear();
                    return;
                }
                return;
            }
            case 7: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder8 = this.savedStateHandleHolder;
                if (savedStateHandleHolder8 != null) {
                    savedStateHandleHolder8.clear();
                    return;
                }
                return;
            }
            case 8: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder9 = this.savedStateHandleHolder;
                if (savedStateHandleHolder9 != null) {
                    savedStateHandleHolder9.clear();
                    return;
                }
                return;
            }
            case 9: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder10 = this.savedStateHandleHolder;
                if (savedStateHandleHolder10 != null) {
                    savedStateHandleHolder10.clear();
                    return;
                }
                return;
            }
            case 10: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder11 = this.savedStateHandleHolder;
                if (savedStateHandleHolder11 != null) {
                    savedStateHandleHolder11.clear();
                    return;
                }
                return;
            }
            case 11: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder12 = this.savedStateHandleHolder;
                if (savedStateHandleHolder12 != null) {
                    savedStateHandleHolder12.clear();
                    return;
                }
                return;
            }
            case 12: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder13 = this.savedStateHandleHolder;
                if (savedStateHandleHolder13 != null) {
                    savedStateHandleHolder13.clear();
                    return;
                }
                return;
            }
            case 13: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder14 = this.savedStateHandleHolder;
                if (savedStateHandleHolder14 != null) {
                    savedStateHandleHolder14.clear();
                    return;
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder15 = this.savedStateHandleHolder;
                if (savedStateHandleHolder15 != null) {
                    savedStateHandleHolder15.clear();
                    return;
                }
                return;
            }
        }
    }

    // Lazily creates the component manager once, guarded by the lock.
    public final ActivityComponentManager componentManager() {
        // Ids 0..10 delegate to the per-activity helpers, while 11, 12, 13 and every other id run
        // the same double-checked creation inline. All paths share one field and one lock, so
        // whichever branch an instance takes, it returns one manager for its whole life.
        switch (this.activityId) {
            case 0: return mainComponentManager();
            case 1: return miniGameComponentManager();
            case 2: return webTabComponentManager();
            case 3: return guideComponentManager();
            case 4: return historyComponentManager();
            case 5: return introComponentManager();
            case 6: return languageComponentManager();
            case 7: return playMediaComponentManager();
            case 8: return permissionComponentManager();
            case 9: return pinComponentManager();
            case 10: return securityComponentManager();
            case 11:
                // Same fast-path null test, locked second test and store as the helpers, repeated
                // inline for id 11; the branches for 12, 13 and the default are identical.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 12:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 13:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }
}
