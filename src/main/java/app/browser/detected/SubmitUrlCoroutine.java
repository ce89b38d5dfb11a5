/*
 * Runs as a single-step coroutine body that calls submitUrl on the shared GalvaVioTabViewModel
 * once and returns Unit without suspending. Each start goes through create, which copies the view
 * model and url into a fresh instance. invoke builds that instance and runs its body directly.
 */
package app.browser.detected;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.databinding.h_2;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import app.tab.TabFragment;

/**
 * Passes the url through StringsKt.trim and submits it with the web tab's user agent, or a fixed mobile
 * one.
 */
public final class SubmitUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalvaVioTabViewModel viewModel;
    public final String url;

    public SubmitUrlCoroutine(GalvaVioTabViewModel galvaVioTabViewModel, String string, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galvaVioTabViewModel;
        this.url = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SubmitUrlCoroutine(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SubmitUrlCoroutine submitUrlCoroutine = (SubmitUrlCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        submitUrlCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        String string = this.url;
        // StringsKt.trim removes whitespace at both ends. For example, "  clip.mp4 " becomes
        // "clip.mp4", and inner spaces stay.
        String trimmed = StringsKt.trim(string).toString();
        GalvaVioTabViewModel galvaVioTabViewModel = this.viewModel;
        WebTabViewModel webTab = galvaVioTabViewModel.webTab;
        h_2 userAgentField;
        String userAgent;
        // The fixed agent is used when the web tab is null, its userAgent field is null, or that
        // field's b is null. An empty string is kept, because only null is checked.
        if (webTab == null || (userAgentField = webTab.userAgent) == null || (userAgent = (String) userAgentField.b) == null) {
            userAgent = "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36";
        }
        galvaVioTabViewModel.submitUrl(trimmed, userAgent);
        return Unit.INSTANCE;
    }
}
