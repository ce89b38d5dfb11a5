/*
 * Handles the three buttons of the security-question screen, with index choosing the action: 0
 * opens the question picker, 1 closes the screen, and any other value submits the typed answer.
 * Submission has two modes, chosen by the status extra of the launching intent. Status forgot
 * checks the answer against stored preferences and unlocks; any other status saves a new lock
 * setup. Every stored value goes through the activity's PreferenceHelper and its shared
 * preferences.
 */
package app.ui.pin;

import text.StringExtensions;

import runtime.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.factory.ProviderFactory;
import app.factory.ClickCallback;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.pin.PinActivity;
import com.tallelio.videodownloader.ui.pin.SecurityActivity;

import app.binding.SecurityBinding;

import app.dialogs.ChoiceDialog;
import dialogs.ActionDialog;

import app.prefs.PreferenceHelper;

public final class SecurityClickListener implements View.OnClickListener {
    public final int index;
    public final SecurityActivity activity;

    public SecurityClickListener(SecurityActivity securityActivity, int index) {
        this.index = index;
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SecurityActivity securityActivity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                // The current step preselects the question in the dialog. The content is hidden
                // while the dialog shows, and SecurityDismissListener with index 0 makes it
                // visible again on dismissal.
                int step = securityActivity.step;
                ((SecurityBinding) securityActivity.getBinding()).contentLayout.setVisibility(View.GONE);
                ClickCallback callback = new ClickCallback(securityActivity, 4);
                ChoiceDialog choiceDialog = new ChoiceDialog(securityActivity);
                choiceDialog.selectedQuestion = step;
                choiceDialog.callback = callback;
                choiceDialog.show();
                choiceDialog.setOnDismissListener(new SecurityDismissListener(securityActivity, 0));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                securityActivity.finish();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                // The answer is trimmed before every use, so input made only of spaces counts as
                // blank and just shows a prompt.
                if (StringExtensions.trim(String.valueOf(((SecurityBinding) securityActivity.getBinding()).answerInput.getText())).toString().length() == 0) {
                    Toast.makeText(securityActivity, securityActivity.getString(R.string.please_type_security_answer), Toast.LENGTH_SHORT).show();
                } else if (Intrinsics.areEqual(securityActivity.getIntent().getStringExtra("status"), "forgot")) {
                    // Both the trimmed answer and the selected question number must match the
                    // stored ones. A missing stored number reads as 1, so step 2 against no stored
                    // number fails.
                    if (Intrinsics.areEqual(StringExtensions.trim(String.valueOf(((SecurityBinding) securityActivity.getBinding()).answerInput.getText())).toString(),
                            securityActivity.getPreferenceHelper().getSharedPreferences().getString("SECURITY_ANSWER", ""))
                            && securityActivity.step == securityActivity.getPreferenceHelper().getSharedPreferences().getInt("NUM_SECURITY_QUESTION", 1)) {
                        Toast.makeText(securityActivity, securityActivity.getString(R.string.your_password_has_been_pass), Toast.LENGTH_SHORT).show();
                        // Recovery disables the lock, sets the question number back to 1 and
                        // clears the pass code and the answer. It then opens the PIN screen with
                        // status security and closes this one.
                        securityActivity.getPreferenceHelper().setLockEnabled(false);
                        SharedPreferences sharedPreferences = securityActivity.getPreferenceHelper().getSharedPreferences();
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-sharedPreferences>(...)");
                        // Each edit is committed with apply, which updates the in-memory
                        // preferences at once and writes them to disk in the background.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("NUM_SECURITY_QUESTION", 1);
                        edit.apply();
                        securityActivity.getPreferenceHelper().setPassCode("");
                        SharedPreferences answerPreferences = securityActivity.getPreferenceHelper().getSharedPreferences();
                        Intrinsics.checkNotNullExpressionValue(answerPreferences, "<get-sharedPreferences>(...)");
                        SharedPreferences.Editor answerEditor = answerPreferences.edit();
                        answerEditor.putString("SECURITY_ANSWER", "");
                        answerEditor.apply();
                        Intent pinIntent = new Intent(securityActivity, PinActivity.class);
                        pinIntent.putExtra("status", "security");
                        securityActivity.startActivity(pinIntent);
                        securityActivity.finish();
                    } else {
                        // A wrong answer or question only shows a message; nothing is stored and
                        // the screen stays open.
                        Toast.makeText(securityActivity, securityActivity.getString(R.string.security_answer_is_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((SecurityBinding) securityActivity.getBinding()).contentLayout.setVisibility(View.GONE);
                    // Setup mode enables the lock and stores the chosen question number, the pass
                    // code already held by the activity and the trimmed answer, each in its own
                    // edit.
                    securityActivity.getPreferenceHelper().setLockEnabled(true);
                    PreferenceHelper preferenceHelper = securityActivity.getPreferenceHelper();
                    int step = securityActivity.step;
                    SharedPreferences sharedPreferences = preferenceHelper.getSharedPreferences();
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-sharedPreferences>(...)");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("NUM_SECURITY_QUESTION", step);
                    edit.apply();
                    securityActivity.getPreferenceHelper().setPassCode(securityActivity.passCode);
                    PreferenceHelper answerHelper = securityActivity.getPreferenceHelper();
                    String securityAnswer = StringExtensions.trim(String.valueOf(((SecurityBinding) securityActivity.getBinding()).answerInput.getText())).toString();
                    Intrinsics.checkNotNullParameter(securityAnswer, "securityAnswer");
                    SharedPreferences answerPreferences = answerHelper.getSharedPreferences();
                    Intrinsics.checkNotNullExpressionValue(answerPreferences, "<get-sharedPreferences>(...)");
                    SharedPreferences.Editor answerEditor = answerPreferences.edit();
                    answerEditor.putString("SECURITY_ANSWER", securityAnswer);
                    answerEditor.apply();
                    // The content stays hidden while this dialog shows; SecurityDismissListener
                    // with index 1 makes it visible again on dismissal.
                    Dialog dialog = new ActionDialog(securityActivity, new ProviderFactory(securityActivity, 13), 1);
                    dialog.show();
                    dialog.setOnDismissListener(new SecurityDismissListener(securityActivity, 1));
                }
                break;
            }
        }
    }
}
