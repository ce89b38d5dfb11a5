/*
 * Sets the tab icon from the view model's tabState. A loading state gives the icon a background
 * and loads the loading drawable through Glide, while the empty and detected states end that look
 * and set their own image. GalvaVioBindingCallback launches this body on the main dispatcher in
 * the fragment's lifecycle scope, so the views are touched on the main thread. invoke makes a
 * fresh instance through create and runs it at once.
 */
package app.galvavio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import k3.e0_2;

import app.binding.GalvaVioBinding;
import com.tallelio.videodownloader.R;
import app.tab.DetectedTabState;
import app.tab.EmptyTabState;
import app.tab.LoadingTabState;
import app.tab.TabState;

public final class TabIconUpdater extends k8.i_2 implements Function2<Object, Object, Object> {
    public final GalvaVioFragment fragment;

    public TabIconUpdater(GalvaVioFragment galvaVioFragment, i8.e_2 continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final i8.e_2 create(Object obj, i8.e_2 continuation) {
        return new TabIconUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabIconUpdater tabIconUpdater = (TabIconUpdater) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tabIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j8.a_2 coroutineSingletons = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(obj);
        GalvaVioFragment galvaVioFragment = this.fragment;
        TabState tabState = (TabState) galvaVioFragment.getViewModel().tabState.get();
        // The empty and detected states end the loading look, then set the image. A null state or
        // any other type leaves the icon unchanged.
        if (tabState instanceof EmptyTabState) {
            // Order matters: Glide's clear on an ImageView that has a request resets its drawable.
            // The image is therefore set only after endLoading has run.
            endLoading(galvaVioFragment);
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setImageResource(2131231169);
        } else if (tabState instanceof DetectedTabState) {
            endLoading(galvaVioFragment);
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setImageResource(2131231171);
        } else if (tabState instanceof LoadingTabState) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setBackgroundResource(2131230948);
            // The background is set before the Glide load starts, and endLoading undoes both
            // later. Integer.valueOf passes the drawable's resource id to Glide's load.
            com.bumptech.glide.Glide.with(((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon).load(Integer.valueOf(R.drawable.ic_loading)).into(((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon);
        }
        return Unit.INSTANCE;
    }

    /** Stops the loading image's Glide request and clears the loading background. */
    private static void endLoading(GalvaVioFragment fragment) {
        android.widget.ImageView icon = ((GalvaVioBinding) fragment.getBinding()).tabIcon;
        com.bumptech.glide.Glide.with(icon).clear(icon);
        icon.setBackground(null);
    }
}
