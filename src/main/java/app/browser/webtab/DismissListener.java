/*
 * Reacts to a dialog being dismissed by making a view visible again, picked by the type fixed at
 * construction. Types 0 and 2 read permissionLayoutBinding from a web-tab activity or a browser
 * fragment and show its container frame. Type 1 shows the emptyContainer of a private-video
 * activity's binding. Other types pass owner and dialog to a static method of the presenter class.
 * Each owner must be of the class its type casts to.
 */
package app.browser.webtab;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;

import base.BaseActivity;
import app.binding.ListScreenBinding;
import app.binding.FabListBinding;
import app.galvavio.BrowserFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object owner;

    public DismissListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                WebTabActivity webTabActivity = (WebTabActivity) this.owner;
                D7.b_2.X(webTabActivity, "this$0");
                ListScreenBinding webTabBinding = webTabActivity.permissionLayoutBinding;
                // If permissionLayoutBinding is still unset, c1 receives the field name and throw
                // null then raises a NullPointerException, so no view is touched.
                if (webTabBinding == null) {
                    D7.b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) webTabBinding.container).setVisibility(0);
                return;
            case 1:
                // getBinding is cast to FabListBinding, so this branch needs an activity built on
                // that binding; visibility 0 is View.VISIBLE.
                BaseActivity privateVideoActivity = (PrivateVideoActivity) this.owner;
                D7.b_2.X(privateVideoActivity, "this$0");
                ((FabListBinding) privateVideoActivity.getBinding()).emptyContainer.setVisibility(0);
                return;
            case 2:
                BrowserFragment browserFragment = (BrowserFragment) this.owner;
                D7.b_2.X(browserFragment, "this$0");
                ListScreenBinding listScreenBinding = browserFragment.permissionLayoutBinding;
                if (listScreenBinding == null) {
                    D7.b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) listScreenBinding.container).setVisibility(0);

                return;
            default:
                com.vungle.ads.internal.presenter.x_2.b((com.vungle.ads.internal.presenter.x_2) this.owner, dialogInterface);
                return;
        }
    }
}
