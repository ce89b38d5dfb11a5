package app.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import app.base.BaseFragment;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import app.files.FileRepositoryImpl;
import app.files.FileUtil;
import app.prefs.PreferenceHelper;
import k3.S_2;

public abstract class HiltBaseFragment<T extends W1.a_2> extends BaseFragment<T>
    implements H7.b_2 {
    /**
     * volatile is required for the double-checked locking in c(). Without it, another thread could
     * see the reference before construction finishes.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;

    public dagger.hilt.android.internal.managers.j_2 fragmentComponentManager;

    public boolean injected = false;

    /**
     * Creates the component manager at most once, under componentManagerLock, then delegates to
     * it.
     */
    @Override
    public final Object c() {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.g_2(this);
          }
        }
      }
      return componentManager.c();
    }

    @Override
    public final Context getContext() {
      // Returns null while the base context is null, unless disableGetContextFix is set. Otherwise
      // it returns the wrapper built in ensureComponentManager.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentManager();
      return fragmentComponentManager;
    }

    @Override
    public final h0_2 getDefaultViewModelProviderFactory() {
      return com.bumptech.glide.e_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.j_2 componentManager =
          fragmentComponentManager;
      // Holds on first attach, when no wrapper exists yet. After that, the existing wrapper must
      // map back to this same activity.
      S_2.s(
          componentManager == null
              || dagger.hilt.android.internal.managers.g_2.b(
                  componentManager)
              == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not"
              + " be retained.");
      // Both onAttach overloads run this pair. The two calls are idempotent, so a second attach
      // does not rebuild or reinject.
      ensureComponentManager();
      injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapping the inflater together with this fragment.
      return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }

    /**
     * Builds the wrapper from the base context only on the first call. disableGetContextFix is
     * computed at that moment and never recalculated.
     */
    public final void ensureComponentManager() {
      if (fragmentComponentManager == null) {
        fragmentComponentManager =
            new dagger.hilt.android.internal.managers.j_2(
                super.getContext(), this);
        disableGetContextFix = D7.b_2.A0(super.getContext());
      }
    }

    /** Injects the concrete fragment's dependencies once. */
    public final void injectFragment() {
      // The flag makes injection run once per instance. Setting it is not synchronized.
      if (!injected) {
        injected = true;
        FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) c();
        // Every subclass must be a PrivateVideoFragment, or this cast throws ClassCastException
        // during onAttach.
        PrivateVideoFragment fragment = (PrivateVideoFragment) this;
        SingletonComponentImpl singletonComponentImpl = ((ServiceComponentImpl) fragmentEntryPoint).singletonComponent;
        fragment.fileRepository = ((FileRepositoryImpl) singletonComponentImpl.fileRepositoryProvider.get());
        // The field types are filled from these providers as written, each result cast to the
        // field's type.
        fragment.fileUtil = ((FileUtil) singletonComponentImpl.videoRepoProvider.get());
        fragment.preferenceHelper = ((PreferenceHelper) singletonComponentImpl.settingsRepoProvider.get());
      }
    }
}
