/*
 * Hilt base class for view-binding fragments that, on attach, builds a component-aware context
 * wrapper and injects BrowserFragment's dependencies from the singleton component. Both onAttach
 * overloads call initComponentManager and then injectIfNeeded, so whichever runs first does the
 * work and the other finds it done. generatedComponent creates the fragment component manager
 * lazily under a lock. getContext hands out the wrapper instead of the raw host context.
 */
package app.galvavio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.tallelio.videodownloader.data.AppDatabase;
import app.util.FileUtil;
import androidx.viewbinding.ViewBinding;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextAttached;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedManager;
    public boolean injected = false;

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
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive a context wrapped for the fragment's
        // component, so Hilt-aware views can reach that component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Runs once per instance. contextAttached records the FragmentGetContextFix flag,
            // which decides whether getContext keeps returning the wrapper when the fragment's own
            // context is null.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before any provider is called, so if one of them throws, later
            // attaches do not retry the injection.
            this.injected = true;
            ServiceComponentImpl component = (ServiceComponentImpl) generatedComponent();
            // A subclass other than BrowserFragment makes this cast throw ClassCastException on
            // the first attach.
            BrowserFragment fragment = (BrowserFragment) this;
            // member injection from the singleton component
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            AppDatabase appDatabase = (AppDatabase) singletonComponent.appDatabaseProvider.get();
            // okHttpProxyClient and preferences are built by the singleton component and assigned
            // before onAttach returns, so they are in place for the later lifecycle callbacks.
            fragment.okHttpProxyClient = singletonComponent.createOkHttpProxyClient();
            FileUtil fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
            fragment.preferences = singletonComponent.createSettingsStore();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
