package app.galvavio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.RuntimeChecks;
import com.bumptech.glide.ViewModelFactoryProvider;
import components.GeneratedComponentManager;
import helpers.FactoryHelpers;
import base.BaseFragment;
import storage.AppDatabase;
import storage.FileUtil;
import viewbinding.ViewBinding;
import di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Fragment base that supplies a Hilt component and injects BrowserFragment members on first
 * attach.
 */
public abstract class HiltInjectedFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextAttached;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedManager;
    public boolean injected = false;

    /**
     * Double-checked locking. The volatile field plus the lock make sure the manager is created
     * only once.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedManager == null) {
                    this.generatedManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless a Hilt wrapper already exists.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view-model factories, wrapping the default factory.
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection. Both onAttach overloads inject, and the flag
        // makes the second call a no-op.
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context carrying this fragment, so view-level injection can find
        // it.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Created only once. Later calls keep the first wrapper.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextAttached = RuntimeChecks.isHiltContext(super.getContext());
        }
    }

    /**
     * Sets the flag first, so injection runs at most once per instance.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not BrowserFragment.
            BrowserFragment fragment = (BrowserFragment) this;
            // member injection from the singleton component
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
            AppDatabase appDatabase = (AppDatabase) singletonComponent.appDatabaseProvider.get();
            fragment.downloadRepository = singletonComponent.downloadRepository();
            FileUtil fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
            fragment.preferences = singletonComponent.preferences();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when re-attached to a different activity, because the wrapper still refers to the
        // first one.
        FactoryHelpers.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
