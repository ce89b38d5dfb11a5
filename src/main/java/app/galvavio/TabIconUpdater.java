package app.galvavio;


import app.binding.GalvaVioBinding;
import app.tab.DetectedTabState;
import app.tab.EmptyTabState;
import app.tab.LoadingTabState;
import app.tab.TabState;

/**
 * Coroutine body that sets tabIcon to match the current tab state in the view model.
 */
public final class TabIconUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public TabIconUpdater(BrowserFragment galvaVioFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TabIconUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so one invoke runs it to the end and returns unit.
        TabIconUpdater tabIconUpdater = (TabIconUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        tabIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BrowserFragment galvaVioFragment = this.fragment;
        TabState tabState = (TabState) galvaVioFragment.getViewModel().tabState.get();
        // The empty and detected states only set the image. A null state or any other type leaves
        // the icon unchanged.
        if (tabState instanceof EmptyTabState) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setImageResource(2131231169);
        } else if (tabState instanceof DetectedTabState) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setImageResource(2131231171);
        } else if (tabState instanceof LoadingTabState) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon.setBackgroundResource(2131230948);
            // The loading state also sets a background and loads its image through Glide into the
            // same view.
            com.bumptech.glide.Glide.with(((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon).load(Integer.valueOf(2131231274)).into(((GalvaVioBinding) galvaVioFragment.getBinding()).tabIcon);
        }
        return kotlin.Unit.INSTANCE;
    }
}
