/*
 * Mirrors the web tab view model's load progress onto the progress bar and hides the bar once
 * loading completes. Like the other update coroutines, it is launched once per notification and
 * finishes without suspending.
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

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebTabActivity activity;

    public ProgressUpdateCoroutine(WebTabActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProgressUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        // The value is read when the body runs, so a launch that runs after several quick changes
        // shows only the newest value.
        int progress = activity.getWebTabViewModel().progress.b;
        binding.progressBar.setProgress(progress);
        // progress.b is read a second time here instead of reusing progress; exactly 100 sets GONE
        // (8), and anything else, such as 42 or a value above 100, sets VISIBLE (0).
        if (activity.getWebTabViewModel().progress.b == 100) {
            ((WebTabBinding) activity.getBinding()).progressBar.setVisibility(8);
        } else {
            ((WebTabBinding) activity.getBinding()).progressBar.setVisibility(0);
        }

        return Unit.INSTANCE;
    }
}
