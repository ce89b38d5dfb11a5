/*
 * Handles results delivered to the permission screen, with action deciding how obj is read. Action
 * 0 treats it as a Boolean, ignores the value and chains a READ_MEDIA_VIDEO request through
 * mediaPermissionLauncher. Action 1 treats it as the storage grant result: it updates
 * storageGranted and the next button, and on denial shows a settings dialog. Any other action
 * treats it as an ActivityResult and re-reads both permission states. Actions 1 and the default
 * both end by calling proceedIfPermitted.
 */
package permission;

import android.widget.TextView;

import com.tallelio.videodownloader.R;

import runtime.Intrinsics;
import logging.AppLog;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;

import androidx.appcompat.app.AlertDialog;

import app.binding.ControlBarBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback<O> implements ActivityResultCallback<O> {
    public final int action;
    public final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O obj) {
        int action = this.action;
        PermissionActivity activity = this.activity;
        switch (action) {
            case 0:
                ((Boolean) obj).getClass();
                AppLog companion = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.mediaPermissionLauncher.launch("android.permission.READ_MEDIA_VIDEO");
                return;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppLog companion2 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On denial the next button is re-enabled with the R.drawable.button background,
                // and a non-cancelable dialog can be left only through its Settings button.
                if (!booleanValue) {
                    activity.storageGranted = false;
                    ((ControlBarBinding) activity.getBinding()).nextButton.setEnabled(true);
                    ((ControlBarBinding) activity.getBinding()).nextButton.setBackgroundResource(R.drawable.button);
                    AlertDialog create = new AlertDialog.Builder(activity).create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.setCancelable(false);
                    String string = activity.getString(R.string.permission);
                    create.setMessage(string);
                    // Action 2 selects the settings path that uses startActivityForResult with
                    // request code 12.
                    create.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.settings), new SettingsDialogClickListener(activity, create, 2));
                    create.show();
                } else {
                    ((ControlBarBinding) activity.getBinding()).nextButton.setEnabled(false);
                    activity.storageGranted = true;
                    ((ControlBarBinding) activity.getBinding()).nextButton.setBackgroundResource(R.drawable.b);
                }
                activity.proceedIfPermitted();
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                AppLog companion3 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Both states are refreshed before proceedIfPermitted runs, so it sees the outcome
                // of a visit to the settings screen.
                activity.updateNotificationState();
                activity.updateStorageState();
                activity.proceedIfPermitted();
                return;
        }
    }
}
