package app.galvavio;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

/**
 * Observable callback that launches one coroutine per change. The action picks which one: 0
 * updates the tab icon, 1 updates the progress list, and any other value runs the loader.
 */
public final class GalvaVioBindingCallback extends androidx.databinding.f_2 {
    public final int action;
    public final GalvaVioFragment fragment;

    public GalvaVioBindingCallback(GalvaVioFragment galvaVioFragment, int i) {
        this.action = i;
        this.fragment = galvaVioFragment;
    }

    @Override
    public final void a() {
        int i = this.action;
        GalvaVioFragment galvaVioFragment = this.fragment;
        switch (i) {
            case 0:
                LifecycleCoroutineScopeImpl scope = r8.j_2.p(galvaVioFragment);
                N9.d_2 dispatcher = H9.N_2.a;
                // Both updaters change views, so they share dispatcher M9.x_2.a. They are launched
                // in a LifecycleCoroutineScopeImpl obtained for the fragment.
                com.bumptech.glide.d_2.J(scope, M9.x_2.a, new TabIconUpdater(galvaVioFragment, null), 2);
                return;
            case 1:
                LifecycleCoroutineScopeImpl scope2 = r8.j_2.p(galvaVioFragment);
                N9.d_2 dispatcher2 = H9.N_2.a;
                com.bumptech.glide.d_2.J(scope2, M9.x_2.a, new ProgressListUpdater(galvaVioFragment, null), 2);
                return;
            default:
                // The loader is the only one launched on H9.N_2.b rather than M9.x_2.a.
                com.bumptech.glide.d_2.J(r8.j_2.p(galvaVioFragment), H9.N_2.b, new GalvaVioLoader(galvaVioFragment, null), 2);
                return;
        }
    }
}
