package permission;

import android.widget.TextView;

import runtime.Intrinsics;
import logging.AppLog;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;

import dialog.AppDialog;
import dialog.DialogBuilder;
import dialog.DialogController;

import app.binding.ControlBarBinding;

import result.ActivityResult;
import result.ResultCallback;

/**
 * Shared result callback selected by action. Action 0 follows an images result with a
 * READ_MEDIA_VIDEO request, 1 handles the storage grant result, and any other value handles an
 * ActivityResult.
 */
public final class PermissionResultCallback implements ResultCallback {
    public final int action;
    public final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        int action = this.action;
        PermissionActivity activity = this.activity;
        switch (action) {
            case 0:
                ((Boolean) obj).getClass();
                AppLog companion = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The video request follows whatever the images answer was.
                activity.mediaPermissionLauncher.launch("android.permission.READ_MEDIA_VIDEO");
                return;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppLog companion2 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On denial, the next button is re-enabled and a non-cancelable dialog is shown.
                // Its button uses SettingsDialogClickListener action 2.
                if (!booleanValue) {
                    activity.storageGranted = false;
                    ((ControlBarBinding) activity.getBinding()).nextButton.setEnabled(true);
                    ((ControlBarBinding) activity.getBinding()).nextButton.setBackgroundResource(2131231249);
                    AppDialog create = new DialogBuilder(activity).create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.setCancelable(false);
                    String string = activity.getString(2131886581);
                    DialogController dialogController = create.controller;
                    dialogController.title = string;
                    TextView textView = dialogController.titleView;
                    if (textView != null) {
                        textView.setText(string);
                    }
                    dialogController.setButton(-1, activity.getString(2131886253), new SettingsDialogClickListener(activity, create, 2));
                    create.show();
                } else {
                    ((ControlBarBinding) activity.getBinding()).nextButton.setEnabled(false);
                    activity.storageGranted = true;
                    ((ControlBarBinding) activity.getBinding()).nextButton.setBackgroundResource(2131231250);
                }
                // Runs for both outcomes, after storageGranted has been updated.
                activity.proceedIfPermitted();
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                AppLog companion3 = PermissionActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Both states are refreshed first, so proceedIfPermitted sees current values.
                activity.updateNotificationState();
                activity.updateStorageState();
                activity.proceedIfPermitted();
                return;
        }
    }
}
