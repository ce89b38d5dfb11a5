/*
 * Dialog button handler that opens this app's system details settings screen and then dismisses
 * the dialog it was built with. Actions 0 and 1 launch through activity.appSettingsLauncher; any
 * other value uses startActivityForResult with request code 12. The button index i is never read,
 * so the outcome depends only on action.
 */
package permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import runtime.Intrinsics;
import logging.AppLog;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;

import androidx.appcompat.app.AlertDialog;

public final class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final PermissionActivity activity;
    /**
     * The dialog is dismissed once the settings intent has been launched.
     */
    public final AlertDialog alertDialog;

    public SettingsDialogClickListener(PermissionActivity activity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        AlertDialog bottomSheetDialog = alertDialog;
        PermissionActivity activity = this.activity;
        switch (action) {
            case 0:
                AppLog companion = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$alertDialog");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package-scheme URI built from the activity's own package name points the
                // details screen at this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Actions 0 and 1 behave identically: they launch through
                // appSettingsLauncher, so its callback runs when the user returns.
                activity.appSettingsLauncher.launch(intent);
                bottomSheetDialog.dismiss();
                return;
            case 1:
                AppLog companion2 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$alertDialog");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.appSettingsLauncher.launch(intent2);
                bottomSheetDialog.dismiss();
                return;
            default:
                AppLog companion3 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$alertDialog");
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // The result arrives through the activity's onActivityResult under code 12, not
                // through appSettingsLauncher. PermissionResultCallback's denial dialog passes
                // action 2, so it takes this branch.
                activity.startActivityForResult(intent3, 12);
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
