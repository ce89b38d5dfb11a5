package app.galvavio;

import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observable callback that launches one coroutine per change. The action picks which one: 0
 * updates the tab icon, 1 updates the progress list, and any other value runs the loader.
 */
public final class GalvaVioBindingCallback extends Observable.OnPropertyChangedCallback {
    public final int action;
    public final GalvaVioFragment fragment;

    public GalvaVioBindingCallback(GalvaVioFragment galvaVioFragment, int i) {
        this.action = i;
        this.fragment = galvaVioFragment;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        int i = this.action;
        GalvaVioFragment galvaVioFragment = this.fragment;
        switch (i) {
            case 0:
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(galvaVioFragment);
                // Both updaters change views, so they share the main dispatcher. They are launched
                // in the lifecycle scope of the fragment.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TabIconUpdater(galvaVioFragment, null));
                return;
            case 1:
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(galvaVioFragment);
                BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressListUpdater(galvaVioFragment, null));
                return;
            default:
                // The loader is the only one launched on the IO dispatcher rather than the main one.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galvaVioFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GalvaVioLoader(galvaVioFragment, null));
                return;
        }
    }
}
