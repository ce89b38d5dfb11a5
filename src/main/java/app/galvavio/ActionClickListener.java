/*
 * Dispatches clicks to the fragment's sheets and permission requests, using the action code given
 * at construction. The two permission actions share one sequence: stop the step text's animation,
 * restart the fragment's runnable five seconds out, hide the permission container, then launch the
 * request. Results come back through the fragment's registered launchers. The older storage
 * request instead reports to the activity's permission callback with request code 99.
 */
package app.galvavio;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

/**
 * Clicks of GalvaVioFragment's two sheets: 3 closes the download sheet, 4 closes the permission
 * sheet, 5 asks for notifications, 6 asks for storage (media on API 33+).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final GalvaVioFragment fragment;
    public final int action;

    public ActionClickListener(GalvaVioFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        GalvaVioFragment fragment = this.fragment;
        // Codes other than 3, 4 and 5 all fall to the storage request, so 6 is handled by default.
        switch (action) {
            case 3:
                fragment.bottomSheetDialog.dismiss();
                return;
            case 4:
                fragment.bottomSheetPermissionDialog.dismiss();
                return;
            case 5: {
                TextView step = (TextView) fragment.permissionLayoutBinding.title;
                step.clearAnimation();
                // Removing before posting keeps a single pending run, so repeated taps push it
                // back rather than queue several.
                fragment.handler.removeCallbacks(fragment.runnable);
                fragment.handler.postDelayed(fragment.runnable, 5000L);
                ((FrameLayout) fragment.permissionLayoutBinding.container).setVisibility(View.GONE);
                fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            }
            default: {
                TextView step = (TextView) fragment.permissionLayoutBinding.subtitle;
                step.clearAnimation();
                fragment.handler.removeCallbacks(fragment.runnable);
                fragment.handler.postDelayed(fragment.runnable, 5000L);
                ((FrameLayout) fragment.permissionLayoutBinding.container).setVisibility(View.GONE);
                // From API 33, media permissions replace the storage ones, and only the image
                // permission is asked for here.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.mediaPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                } else {
                    ActivityCompat.requestPermissions(fragment.requireActivity(),
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 99);
                }
            }
        }
    }
}
