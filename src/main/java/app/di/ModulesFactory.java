package app.di;

import app.base.BaseFragment;
import app.galvavio.BrowserFragment;
import app.glide.PrivateVideoFragment;
import app.tab.TabFragment;
import app.ui.settings.Constants;

import k3.e0_2;

import q8.a_2;

import r8.k_2;

public final class ModulesFactory extends k_2 implements a_2 {
    public static final ModulesFactory INSTANCE = new ModulesFactory(0);

    public ModulesFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // A new set of four fragments is built on every call, so no two calls ever return the same
        // instances.
        return e0_2.d0(new BaseFragment[]{new TabFragment(), new BrowserFragment(), new PrivateVideoFragment(), new Constants()});
    }
}
