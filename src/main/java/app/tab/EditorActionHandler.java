package app.tab;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import app.binding.HomeBinding;
import app.binding.WebTabBinding;
import app.browser.webtab.WebTab;

/**
 * Shared by the home search field (kind 0) and the web tab address bar (any other kind); target
 * must be a TabFragment or a WebTabActivity to match.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TabFragment fragment = (TabFragment) target;
                int initialIndex = TabFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionId != 6) {
                    // Other editor actions are reported as not consumed.
                    return false;
                }
                ((HomeBinding) fragment.getBinding()).searchInput.clearFocus();
                // Focus is cleared first. The search itself runs in SearchSubmitContinuation, and
                // false is still returned, so Done is not reported as consumed here.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchSubmitContinuation(fragment, null));
                return false;
            default:
                WebTabActivity activity = (WebTabActivity) target;
                int webTabIndex = WebTabActivity.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean handled = false;
                if (actionId == 6) {
                    String url = ((WebTabBinding) activity.getBinding()).addressInput.getText().toString();
                    WebTab webTab = activity.webTab;
                    // If webTab was never set, this path throws rather than ignoring the key.
                    if (webTab == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webTab");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                    // The typed url is stored on the tab before submitting, so submitInput
                    // receives the value just stored.
                    webTab.url = url;
                    WebTabViewModel vm = activity.getWebTabViewModel();
                    WebTab webTab2 = activity.webTab;
                    if (webTab2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webTab");
                        throw null;
                    }
                    vm.submitInput(webTab2.url);
                    // Only Done is reported as consumed on this path.
                    return true;
                }
                return handled;
        }
    }
}
