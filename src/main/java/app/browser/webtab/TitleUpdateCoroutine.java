/*
 * Copies the web tab view model's title into the title view each time the title changes; the body
 * runs once per launch and never suspends.
 */
package app.browser.webtab;

import app.binding.WebTabBinding;
import app.runtime.ViewModelLazy;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TitleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebTabActivity activity;

    public TitleUpdateCoroutine(WebTabActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * create rebuilds the lambda around the new continuation, so each launch gets its own instance
     * holding the same activity.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleUpdateCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TitleUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        // getBinding's result is cast to WebTabBinding, so the activity's binding must be of that
        // type.
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        // The value must be a CharSequence or null, or the cast throws; null makes the TextView
        // show empty text.
        CharSequence title = (CharSequence) activity.getWebTabViewModel().title.b;
        binding.titleView.setText(title);
        return Unit.INSTANCE;
    }
}
