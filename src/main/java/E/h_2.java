package E;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Thin class under the name the first-commit lines use: a = ActivityCompat.requestPermissions. */
public final class h_2 {
    private h_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
