/*
 * Makes the security screen's content visible again when one of its dialogs is dismissed. Index 0
 * is attached to the question picker and index 1 to the dialog shown after a new answer is saved,
 * and both branches do the same thing.
 */
package app.ui.pin;

import android.content.DialogInterface;
import android.view.View;

import com.tallelio.videodownloader.ui.pin.SecurityActivity;

import base.BaseActivity;

import app.binding.SecurityBinding;

import runtime.Intrinsics;

public final class SecurityDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final SecurityActivity activity;

    public SecurityDismissListener(SecurityActivity securityActivity, int index) {
        this.index = index;
        this.activity = securityActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int index = this.index;
        BaseActivity securityActivity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                ((SecurityBinding) securityActivity.getBinding()).contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                ((SecurityBinding) securityActivity.getBinding()).contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
