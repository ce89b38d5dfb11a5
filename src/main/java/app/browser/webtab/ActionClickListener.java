/*
 * Handles a dialog button click by branching on the type fixed at construction and casting owner
 * to the class that branch expects. Types 0 and 2 open the system app-details settings page for
 * this app's own package, from a WebTabActivity and from a BrowserFragment. Type 1 dismisses the
 * dialog and finishes the PlayMediaActivity owner. Any other type passes owner, dialog and the
 * button index to a static method of the presenter class. An owner of the wrong class fails with
 * ClassCastException.
 */
package app.browser.webtab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;

import app.galvavio.BrowserFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public ActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.type) {
            case 0:
                WebTabActivity webTabActivity = (WebTabActivity) this.owner;
                D7.b_2.X(webTabActivity, "this$0");
                D7.b_2.X(dialog, "<anonymous parameter 0>");
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts with the "package" scheme and this app's package name points the
                // settings screen at this app and no other.
                settingsIntent.setData(Uri.fromParts("package", webTabActivity.getPackageName(), null));
                webTabActivity.settingsLauncher.a(settingsIntent);

                return;
            case 1:
                PlayMediaActivity activity = (PlayMediaActivity) this.owner;
                D7.b_2.X(activity, "this$0");
                dialog.dismiss();
                activity.finish();

                return;
            case 2:
                BrowserFragment browserFragment = (BrowserFragment) this.owner;
                D7.b_2.X(browserFragment, "this$0");
                D7.b_2.X(dialog, "<anonymous parameter 0>");
                Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch needs a live fragment.
                appSettingsIntent.setData(Uri.fromParts("package", browserFragment.requireContext().getPackageName(), null));
                browserFragment.settingsLauncher.launch(appSettingsIntent);

                return;
            default:
                com.vungle.ads.internal.presenter.x_2.a((com.vungle.ads.internal.presenter.x_2) this.owner, dialog, i);
                return;
        }
    }
}
