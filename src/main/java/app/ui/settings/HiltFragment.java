/*
 * Wires Hilt field injection into the lifecycle of a fragment. When the fragment is attached, the
 * host context is wrapped for the fragment's component, and then the preference helper and file
 * utility are injected from the singleton component into the SettingsFragment instance. The
 * component manager is built on first request and reused by later calls. The same wrapper is
 * returned by getContext and carried by cloned layout inflaters.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.FileUtil;

import app.prefs.PreferenceHelper;

import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;

public abstract class HiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean contextInjected;
    public ContextWrapper injectedContext;
    public boolean injectionDone;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The field is volatile, so the unlocked first read sees either null or a fully built
        // manager.
        if (componentManager == null)
            synchronized (this.componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any attach this returns null. The exception is when an earlier initContext found
        // the get-context fix disabled: then the old wrapper keeps being returned after detach.
        if (super.getContext() == null && !contextInjected)
            return null;
        initContext();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that Hilt can take part in creating ViewModels for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that is wrapped for this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // This runs only once per instance. Later attaches keep the first wrapper, and the
        // Activity overload of onAttach checks that wrapper against the new activity.
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done once per instance.
    public final void inject() {
        if (!injectionDone) {
            // The flag is set before the lookups, so a lookup that fails is not retried on a later
            // attach.
            injectionDone = true;
            ServiceComponentImpl componentHolder = (ServiceComponentImpl) generatedComponent();
            // The cast only succeeds when this instance is a SettingsFragment; any other subclass fails
            // here with ClassCastException.
            SettingsFragment fragment = (SettingsFragment) this;
            SingletonComponentImpl singletonComponent = componentHolder.singletonComponent;
            fragment.preferenceHelper = (PreferenceHelper) singletonComponent.sharedPrefHelperProvider.get();
            fragment.fileUtil = (FileUtil) singletonComponent.fileUtilProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = injectedContext;
        // A retained fragment that is attached to a second activity would still hold the wrapper
        // for the first one. The check throws then instead of injecting with a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
