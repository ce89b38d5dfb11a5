package app.browser.webtab;

import app.runtime.ViewModelLazy;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the page URL and the user agent to the view model's selectVideo. The body never
 * suspends.
 */
public final class SelectVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebTabActivity activity;
    public final String userAgent;
    public final Ref.ObjectRef url;

    public SelectVideoCoroutine(WebTabActivity activity, Ref.ObjectRef url, String userAgent,
            Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectVideoCoroutine(activity, url, userAgent, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectVideoCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelLazy.throwOnFailure(result);
        GalvaVioTabViewModel model = activity.getGalvaVioModel();
        // url.element is read when the body runs, not when the coroutine is built, so later
        // writes to the shared ref take effect. It must hold a String or null, or the cast fails.
        model.selectVideo((String) url.element, userAgent);
        return Unit.INSTANCE;
    }
}
