/*
 * Hilt base class for view-binding fragments that creates the fragment's dependency component
 * lazily and exposes the fragment's context through a component-aware wrapper. Attaching builds
 * the wrapper once through initComponentManager, then runs a one-time injection step guarded by
 * the injected flag. The layout inflater and the view model factory are routed through the same
 * Hilt machinery. Subclasses must be ProgressFragment, because the injection step casts this to
 * that type and a ClassCastException follows otherwise.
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
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di.ServiceComponentImpl;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextAttached;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager,
     * while componentLock ensures that only one manager is built even when two threads race.
     */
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
        // Before attach, super.getContext() is null and null is returned. Once contextAttached is
        // true, the stored wrapper is returned even after the fragment's own context is gone.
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
        // Fragment's own onAttach(Context) may call onAttach(Activity) below, which already
        // injects, and the injected check then stops a second run.
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // the injector has nothing to set here, only its presence is checked
        ServiceComponentImpl injector = (ServiceComponentImpl) generatedComponent();
        ProgressFragment fragment = (ProgressFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left by an earlier attach must belong to this same activity, or checkState
        // throws with the message shown.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ServiceComponentImpl injector = (ServiceComponentImpl) generatedComponent();
        ProgressFragment fragment = (ProgressFragment) this;
        injector.getClass();
    }
}
