/*
 * Handles clicks on the language screen according to kind: one kind closes the screen, and the
 * others save the selected language and open the intro screen. Saving applies the locale, stores
 * the code through the preference helper and, when the code is non-empty, in a second private
 * preferences file, then starts the intro activity. The two saving kinds differ only in how they
 * leave the current task.
 */
package app.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.intro.IntroActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;

import app.prefs.PreferenceHelper;

import runtime.Checks;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 saves and moves on, and any other value saves and restarts the task.
     */
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Checks.requireParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                Checks.requireParameter(this.activity, "this$0");
                LanguageModel selected = this.activity.getLanguageAdapter().getSelected();
                // With no active language nothing is saved, and a short toast asks the user to
                // pick one.
                if (selected == null) {
                    Toast.makeText(
                                    this.activity,
                                    this.activity.getString(R.string.please_select_language),
                                    Toast.LENGTH_SHORT)
                            .show();
                } else {
                    String code = selected.code;
                    // The locale is applied before the intro activity starts, so that activity is
                    // created after the change.
                    LanguageActivity.applyLocale(this.activity, code);
                    PreferenceHelper helper = this.activity.prefHelper;
                    // prefHelper must be set before a save click; if it is not,
                    // Checks.throwUninitialized is called and nothing is stored.
                    if (helper == null) {
                        Checks.throwUninitialized("preferenceHelper");
                        throw null;
                    }
                    Checks.requireParameter(code, "value");
                    SharedPreferences preferences = helper.getSharedPreferences();
                    Checks.requireValue(preferences, "<get-sharedPreferences>(...)");
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the startActivity call that follows does not wait for the
                    // write.
                    preferences.edit().putString("pref_current_language", code).apply();
                    // An empty code updates only pref_current_language and leaves KEY_LANGUAGE at
                    // its earlier value.
                    if (!Checks.areEqual(code, "")) {
                        this.activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", code).apply();
                    }
                    this.activity.startActivity(IntroActivity.Companion.newIntent(this.activity));
                    // finish() closes only this activity, so any earlier activities stay on the
                    // back stack beneath the intro screen.
                    this.activity.finish();
                }
                return;
            // This does the same save as kind 1. The intent clears the task,
            // and finishAffinity closes this task's activities, so the intro screen starts with no
            // back stack.
            default:
                Checks.requireParameter(this.activity, "this$0");
                LanguageModel selected2 = this.activity.getLanguageAdapter().getSelected();
                if (selected2 == null) {
                    Toast.makeText(
                                    this.activity,
                                    this.activity.getString(R.string.please_select_language),
                                    Toast.LENGTH_SHORT)
                            .show();
                } else {
                    String code2 = selected2.code;
                    LanguageActivity.applyLocale(this.activity, code2);
                    PreferenceHelper helper2 = this.activity.prefHelper;
                    if (helper2 == null) {
                        Checks.throwUninitialized("preferenceHelper");
                        throw null;
                    }
                    Checks.requireParameter(code2, "value");
                    SharedPreferences preferences2 = helper2.getSharedPreferences();
                    Checks.requireValue(preferences2, "<get-sharedPreferences>(...)");
                    preferences2.edit().putString("pref_current_language", code2).apply();
                    if (!Checks.areEqual(code2, "")) {
                        this.activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", code2).apply();
                    }
                    Intent intent = IntroActivity.Companion.newIntent(this.activity);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(intent);
                    this.activity.finishAffinity();
                }
                return;
        }
    }
}
