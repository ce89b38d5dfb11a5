/*
 * Wraps the app's SharedPreferences, built lazily on the first getter call, with typed writes for
 * the PIN lock, ad and rating flags. Every write goes through apply(), so it runs asynchronously
 * and reports no failure.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.factory.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's settings, kept in the shared preferences file "app_prefs" (opened on first use).
 */
public final class PreferenceHelper {
    private final Lazy sharedPreferences;

    public PreferenceHelper(Context context) {
        // The Lazy runs the factory only on the first getValue and caches the result, so every
        // later call reuses the same instance.
        this.sharedPreferences = LazyKt.lazy(new ProviderFactory(context, 10));
    }

    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) sharedPreferences.getValue();
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    public void save(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public boolean isNoAds() {
        return getSharedPreferences().getBoolean("is_no_ads", false);
    }

    public void setPinSetup(boolean setUp) {
        getSharedPreferences().edit().putBoolean("IS_SETUP_PIN_CODE", setUp).apply();
    }

    public void savePinCode(String pinCode) {
        getSharedPreferences().edit().putString("PIN_CODE", pinCode).apply();
    }

    /**
     * Alias of setPinSetup: it only sets IS_SETUP_PIN_CODE and stores no PIN.
     */
    public void setLockEnabled(boolean enabled) {
        setPinSetup(enabled);
    }

    /**
     * Alias of savePinCode, writing the same PIN_CODE key.
     */
    public void setPassCode(String passCode) {
        savePinCode(passCode);
    }

    public void markRated() {
        getSharedPreferences().edit().putBoolean("is_rated", true).apply();
    }
}
