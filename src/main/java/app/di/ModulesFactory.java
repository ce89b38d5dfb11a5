/*
 * Supplies the list of the app's four top-level fragments: tab, browser, private video and
 * settings, in that order. Each invoke builds new fragment instances, so callers get fresh objects
 * on every call.
 */
package app.di;

import app.base.BaseFragment;
import app.galvavio.BrowserFragment;
import app.glide.PrivateVideoFragment;
import app.tab.TabFragment;
import app.ui.settings.SettingsFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModulesFactory extends Lambda implements Function0 {
    public static final ModulesFactory INSTANCE = new ModulesFactory(0);

    public ModulesFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new BaseFragment[]{new TabFragment(), new BrowserFragment(), new PrivateVideoFragment(), new SettingsFragment()});
    }
}
