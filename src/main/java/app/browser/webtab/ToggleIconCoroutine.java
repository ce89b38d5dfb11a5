/*
 * Sets the favourite star from the web tab view model's isFavorite flag and records the result in
 * the activity's toggleState, running once per notification without suspending.
 */
package app.browser.webtab;

import app.binding.WebTabBinding;
import app.runtime.ViewModelLazy;
import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebTabActivity activity;

    public ToggleIconCoroutine(WebTabActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleIconCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke casts its first argument to CoroutineScope, so it must be called with a scope, as
        // the launch builders do.
        return ((ToggleIconCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        // When isFavorite.b is true, the plain full star is shown and toggleState becomes false;
        // when it is false, the active star is shown and toggleState becomes true, so toggleState
        // always holds the negation of the flag read here.
        if (activity.getWebTabViewModel().isFavorite.b) {
            ((WebTabBinding) activity.getBinding()).favoriteIcon.setImageResource(R.drawable.icon_star_full);
            activity.toggleState = false;
        } else {
            ((WebTabBinding) activity.getBinding()).favoriteIcon.setImageResource(R.drawable.icon_star_full_active);
            activity.toggleState = true;
        }

        return Unit.INSTANCE;
    }
}
