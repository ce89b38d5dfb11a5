/*
 * Hooks Hilt injection into a view-binding fragment. On attach it builds a context wrapper from
 * the host context and injects the concrete fragment's fields once from the singleton component.
 * After that, getContext and inflated layouts see a wrapper rather than the raw context. The
 * component manager is created lazily under double-checked locking. The wrapper and the
 * get-context flag are set together in ensureComponentManager, which both onAttach overloads and
 * getContext call.
 */
package app.glide;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import app.util.FileRepository;
import app.util.FileUtil;
import app.prefs.PreferenceHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
    /**
     * volatile is required for the double-checked locking in generatedComponent(). Without it, another thread could
     * see the reference before construction finishes.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context at the moment the wrapper is built; when true, getContext keeps
     * returning the wrapper even with no host context.
     */
    public boolean disableGetContextFix;

    /**
     * Context wrapper built from the host context; null until the first ensureComponentManager
     * call, which never replaces it afterwards.
     */
    public ContextWrapper fragmentComponentManager;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
      // With no host context and the flag off, returns null as a plain fragment would, instead of
      // handing out the wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentManager();
      return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentManager =
          fragmentComponentManager;
      // A fragment reattached to a different activity fails here, because the existing wrapper
      // still points at the first one.
      Preconditions.checkState(
          componentManager == null
              || FragmentComponentManager.findActivity(
                  componentManager)
              == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not"
              + " be retained.");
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
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
      if (fragmentComponentManager == null) {
        fragmentComponentManager =
            FragmentComponentManager.createContextWrapper(
                super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    /** Injects the concrete fragment's dependencies once. */
    public final void injectFragment() {
      if (!injected) {
        // The flag is set first because onAttach(Context) and onAttach(Activity) can both run
        // during one attach, and the second call must not inject again.
        injected = true;
        ServiceComponentImpl fragmentEntryPoint = (ServiceComponentImpl) generatedComponent();
        // This cast means the base class works only for PrivateVideoFragment; any other concrete
        // fragment throws ClassCastException on attach.
        PrivateVideoFragment fragment = (PrivateVideoFragment) this;
        SingletonComponentImpl singletonComponentImpl = fragmentEntryPoint.singletonComponent;
        fragment.fileRepository = ((FileRepository) singletonComponentImpl.fileRepositoryProvider.get());
        fragment.fileUtil = ((FileUtil) singletonComponentImpl.fileUtilProvider.get());
        fragment.preferenceHelper = ((PreferenceHelper) singletonComponentImpl.sharedPrefHelperProvider.get());
      }
    }
}
