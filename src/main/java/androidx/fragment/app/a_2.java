package androidx.fragment.app;

import android.os.Bundle;

/** Thin class under the name the first-commit lines use: a fragment transaction (q reordering allowed, d replace, f commit). */
public final class a_2 {
    private final FragmentManager manager;
    private int containerId;
    private Class<? extends Fragment> fragmentClass;
    private Bundle args;
    public boolean q;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void d(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args) {
        this.containerId = containerViewId;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public int f(boolean allowStateLoss) {
        FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(q).replace(containerId, fragmentClass, args);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
