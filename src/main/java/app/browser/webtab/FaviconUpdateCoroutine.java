/*
 * Redraws the tab's favicon view from the GalvaVio model's tab state, picking a Glide drawable for
 * each state class. A new instance runs once per notification: create copies the bound activity
 * onto a fresh continuation, and invoke runs the body at once with Unit, which returns without
 * suspending. The state is read when the body runs, so the view shows the latest value rather than
 * the one that triggered the launch. A state that is none of the three handled classes leaves the
 * view as it was.
 */
package app.browser.webtab;

import app.binding.WebTabBinding;
import app.runtime.ViewModelLazy;
import app.tab.DetectedTabState;
import app.tab.EmptyTabState;
import app.tab.LoadingTabState;
import app.tab.TabState;
import com.bumptech.glide.Glide;
import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FaviconUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebTabActivity activity;

    public FaviconUpdateCoroutine(WebTabActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FaviconUpdateCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FaviconUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        GalvaVioTabViewModel model = activity.getGalvaVioModel();
        // The cast accepts null, which matches no instanceof test and so changes nothing.
        TabState state = (TabState) model.tabState.b;
        if (state instanceof EmptyTabState) {
            WebTabBinding binding = (WebTabBinding) activity.getBinding();
            // Clearing the background first removes any background the loading branch set on an
            // earlier run.
            binding.favicon.setBackground(null);
            Glide.with(binding.favicon).load(new Integer(R.drawable.bg_favicon))
                    .into(((WebTabBinding) activity.getBinding()).favicon);
        } else {
            if (state instanceof DetectedTabState) {
                WebTabBinding binding = (WebTabBinding) activity.getBinding();
                binding.favicon.setBackground(null);
                Glide.with(binding.favicon).load(new Integer(R.drawable.bg_favicon_loading))
                        .into(((WebTabBinding) activity.getBinding()).favicon);
            } else {
                // Only the loading state also sets a background; the empty and detected branches
                // clear it.
                if (state instanceof LoadingTabState) {
                    ((WebTabBinding) activity.getBinding()).favicon.setBackgroundResource(2131230949);
                    // Glide is bound to the favicon view itself, so the request follows that
                    // view's context; the drawable is loaded by resource id boxed as an Integer.
                    WebTabBinding binding = (WebTabBinding) activity.getBinding();
                    Glide.with(binding.favicon).load(new Integer(2131231274))
                            .into(((WebTabBinding) activity.getBinding()).favicon);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
