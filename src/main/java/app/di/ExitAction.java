/*
 * Deferred action bound to the main activity, with two branches chosen by kind. Kind 0 registers
 * an activity-result launcher and returns it. Any other value records an exit in preferences and
 * then shuts down the process.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.LanguageActivityRef;
import app.prefs.PreferenceHelper;

import com.tallelio.videodownloader.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitAction extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ExitAction(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity;
        switch (kind) {
            case 0:
                activity = this.activity;
                // Registers under the key registry_open with the start-for-result contract; the
                // callback is a LanguageActivityRef built with the activity and 11. The returned
                // launcher is what invoke yields.
                return activity.getActivityResultRegistry().register("registry_open", new ActivityResultContracts.StartActivityForResult(), new LanguageActivityRef(activity, 11));
            default:
                activity = this.activity;
                PreferenceHelper preferenceHelper = activity.prefHelper;
                // If prefHelper has not been set, this raises Kotlin's uninitialized-property
                // exception rather than a plain NullPointerException.
                if (preferenceHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                SharedPreferences sharedPreferences = preferenceHelper.getSharedPreferences();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-sharedPreferences>(...)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The counter is read as 1 when absent, so the first exit stores 2. commit writes
                // synchronously, so the value is saved before the process is killed below.
                editor.putInt("count_exit", preferenceHelper.getSharedPreferences().getInt("count_exit", 1) + 1);
                editor.commit();
                // finishAffinity closes this task's activities, then System.exit(1) ends the
                // process. The throw after it only satisfies the return type and runs only if exit
                // returns.
                activity.finishAffinity();
                System.exit(1);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
