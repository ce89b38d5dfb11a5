/*
 * Click handler for the permission screen, where clickAction picks the behaviour. Value 0 runs the
 * step-by-step flow: request storage, then notifications, and once both activity flags are true
 * store show_permission as false, open the disclaimers screen and finish. Value 1 requests storage
 * only, and any other value requests notifications only. On API 33 (TIRAMISU) and above, storage
 * goes through the activity's storagePermissionLauncher with READ_MEDIA_IMAGES; below that, both
 * external-storage permissions are requested together under mediaRequestCode.
 */
package permission;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import runtime.Intrinsics;
import compat.PermissionRequester;
import logging.AppLog;
import com.tallelio.videodownloader.ui.disclaimers.DisclaimersActivity;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;
import app.prefs.PreferenceHelper;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 0 for the step-by-step flow, 1 for the storage-only request, anything else for the
     * notification-only request.
     */
    public final int clickAction;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = clickAction;
        PermissionActivity activity = this.activity;
        switch (action) {
            case 0:
                AppLog companion = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Storage is checked first, and each click requests at most one permission. The
                // notification flag is looked at only once storageGranted is true.
                if (!activity.storageGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    } else {
                        // The grant result is reported back to the activity under
                        // mediaRequestCode, not through a launcher callback.
                        PermissionRequester.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, activity.mediaRequestCode);
                    }
                } else if (!activity.notificationGranted) {
                    // Below API 33 this branch does nothing, so a click with storage granted and
                    // notificationGranted false has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, activity.notificationRequestCode);
                    }
                } else {
                    PreferenceHelper preferenceHelper = activity.preferenceHelper;
                    // An unset preferenceHelper throws here. The explicit throw ends the branch,
                    // so preferenceHelper is known to be non-null below.
                    if (preferenceHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    SharedPreferences preferences = preferenceHelper.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(preferences, "<get-sharedPreferences>(...)");
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("show_permission", false);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the flag is already visible when the next screen starts.
                    edit.apply();
                    activity.startActivity(DisclaimersActivity.Companion.newIntent(activity));
                    // Finishing removes this screen from the back stack after moving on.
                    activity.finish();
                    return;
                }
                return;
            case 1:
                AppLog companion2 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    return;
                } else {
                    PermissionRequester.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, activity.mediaRequestCode);
                    return;
                }
            default:
                AppLog companion3 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, activity.notificationRequestCode);
                    return;
                }
                return;
        }
    }
}
