package actions;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.VideoAdapter;
import app.model.VideoTaskItem;
import app.privatevideo.coroutines.LaunchSuspendKt;
import app.privatevideo.coroutines.LockVideoCoroutine;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;

import kotlinx.coroutines.Dispatchers;

/**
 * Taps on the private list's bars, told apart by code (the views of PrivateVideoActivity.initViews):
 * 1 close, 2 back and 4 the toolbar's back arrow finish, 5 selects all or none, 6 unlocks the
 * selected items, 7 goes home like the select screen's twin; 0 (the banner frame) and 3 have nothing
 * to act on.
 */
public final class PrivateVideoClickListener implements View.OnClickListener {
    public final PrivateVideoActivity activity;
    public final int code;

    public PrivateVideoClickListener(PrivateVideoActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        PrivateVideoActivity activity = this.activity;
        switch (code) {
            case 1:
            case 2:
            case 4:
                activity.finish();
                return;
            case 5: {
                VideoAdapter adapter = activity.getAdapter();
                if (adapter.getSelectedItems().size() == adapter.items.size()) {
                    adapter.clearSelection();
                } else {
                    adapter.selectAll();
                }
                return;
            }
            case 6:
                for (VideoTaskItem item : activity.getAdapter().getSelectedItems()) {
                    LaunchSuspendKt.launchSuspend(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), new LockVideoCoroutine(activity, item));
                }
                return;
            case 7: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default:
        }
    }
}
