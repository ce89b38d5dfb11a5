/*
 * Handles the keyboard action of two text fields, chosen by kind. Kind 0 serves a TabFragment
 * search box, and any other kind serves a WebTabActivity address box; target is cast to match.
 * Both branches react only to action id 6. The fragment branch clears focus, launches
 * SearchSubmitContinuation in the fragment's lifecycle scope and returns false. The activity
 * branch copies the typed text into webTab.url, submits it through the view model and returns
 * true.
 */
package app.tab;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import app.binding.HomeBinding;
import app.binding.WebTabBinding;
import app.browser.webtab.WebTab;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * 0 selects the TabFragment branch and every other value selects the WebTabActivity branch, so
     * target must be of the matching type or the cast throws ClassCastException.
     */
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
                D7.b_2.X(fragment, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionId != 6) {
                    return false;
                }
                ((HomeBinding) fragment.getBinding()).searchInput.clearFocus();
                // The search runs later in a coroutine; returning false leaves the action
                // unconsumed, so default editor handling still follows.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchSubmitContinuation(fragment, null));
                return false;
            default:
                WebTabActivity activity = (WebTabActivity) target;
                int webTabIndex = WebTabActivity.INITIAL_INDEX;
                D7.b_2.X(activity, "this$0");
                boolean handled = false;
                // Any other action id returns false, leaving the address and tab untouched.
                if (actionId == 6) {
                    String url = ((WebTabBinding) activity.getBinding()).addressInput.getText().toString();
                    WebTab webTab = activity.webTab;
                    if (webTab == null) {
                        D7.b_2.c1("webTab");
                        throw null;
                    }
                    D7.b_2.X(url, "url");
                    // The URL is stored on the tab first and then read back from it for
                    // submitInput, so the view model receives exactly the typed text.
                    webTab.url = url;
                    WebTabViewModel vm = activity.getWebTabViewModel();
                    WebTab webTab2 = activity.webTab;
                    if (webTab2 == null) {
                        D7.b_2.c1("webTab");
                        throw null;
                    }
                    vm.submitInput(webTab2.url);
                    return true;
                }
                return handled;
        }
    }
}
