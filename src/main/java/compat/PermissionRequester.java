package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * androidx.core's runtime permission request under the name the permission screen calls it.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
