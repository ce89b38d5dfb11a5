/*
 * A View click handler whose branches each read one class's static REQUEST_CODE into a local and
 * return. Nothing in this handler changes any view or state.
 */
package app.browser.webtab;

import android.view.View;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import app.galvavio.BrowserFragment;
import app.ui.OverlayScreen;

public final class EmptyClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Values other than 0 and 1 all take the default branch.
     */
    public EmptyClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No action on click; only the owning class is touched.
        switch (this.type) {
            case 0:
                {
                    int i = WebTabActivity.REQUEST_CODE;
                    return;
                }
            case 1:
                {
                    int i = BrowserFragment.REQUEST_CODE;
                    return;
                }
            default:
                {
                    int code = OverlayScreen.REQUEST_CODE;
                    return;
                }
        }
    }
}
