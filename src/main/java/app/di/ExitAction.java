package app.di;

import android.content.SharedPreferences;

import app.callbacks.LanguageActivityRef;
import app.prefs.PreferenceHelper;

import com.tallelio.videodownloader.MainActivity;

import q8.a_2;

import r8.k_2;

/**
 * Kind 0 builds the activity's result handler under the key registry_open. Any other kind records
 * the exit and kills the process.
 */
public final class ExitAction extends k_2 implements a_2 {
    public final int kind;
    public final MainActivity activity;

    public ExitAction(MainActivity obj, int index) {
        super(0);
        this.kind = index;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        MainActivity activity;
        switch (kind) {
            case 0:
                activity = this.activity;
                return activity.getActivityResultRegistry().d("registry_open", new f.d_2(), new LanguageActivityRef(activity, 11));
            default:
                activity = this.activity;
                PreferenceHelper preferenceHelper = activity.prefHelper;
                // If prefHelper was never set, this path throws here and the app does not exit.
                if (preferenceHelper == null) {
                    D7.b_2.c1("preferenceHelper");
                    throw null;
                }
                SharedPreferences sharedPreferences = preferenceHelper.getSharedPreferences();
                D7.b_2.W(sharedPreferences, "<get-sharedPreferences>(...)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The count starts from 1 when unset, so the first exit stores 2.
                editor.putInt("count_exit", preferenceHelper.getSharedPreferences().getInt("count_exit", 1) + 1);
                // commit writes synchronously, so the count is saved before System.exit ends the
                // process.
                editor.commit();
                activity.finishAffinity();
                System.exit(1);
                // Never reached, but gives the switch a way to end without returning a value.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
