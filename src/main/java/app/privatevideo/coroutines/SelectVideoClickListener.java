/*
 * One click listener serves several controls of SelectVideoActivity, and the action code fixed at
 * construction picks the behavior. Code 0 toggles between selecting all and clearing, 1 closes the
 * activity, 2 launches a ToggleSelectedLockCoroutine for each selected item and resets the footer
 * icon, and any other value restarts MainActivity in a new task.
 */
package app.privatevideo.coroutines;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.VideoAdapter;
import app.binding.SelectVideoBinding;
import app.model.VideoTaskItem;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SelectVideoClickListener implements View.OnClickListener {
    public final int action;
    public final SelectVideoActivity activity;

    public SelectVideoClickListener(SelectVideoActivity selectVideoActivity, int i) {
        this.action = i;
        this.activity = selectVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SelectVideoActivity selectActivity = this.activity;
        switch (i) {
            case 0: {
                VideoAdapter videoAdapter = selectActivity.videoAdapter;
                // When the selected count equals the size of videoList, the selection is cleared,
                // otherwise all are selected. Example: 5 of 5 selected clears the selection, 3 of
                // 5 selects all.
                if (videoAdapter.getSelectedItems().size() == selectActivity.videoList.size()) {
                    selectActivity.videoAdapter.clearSelection();
                } else {
                    selectActivity.videoAdapter.selectAll();
                }
                return;
            }
            case 1: {
                selectActivity.finish();
                return;
            }
            case 2: {
                VideoAdapter videoAdapter = selectActivity.videoAdapter;
                for (VideoTaskItem item : (ArrayList<VideoTaskItem>) videoAdapter.getSelectedItems()) {
                    // One coroutine per selected item, launched against the activity's lifecycle
                    // scope; an empty selection launches none.
                    LaunchSuspendKt.launchSuspend(LifecycleOwnerKt.getLifecycleScope(selectActivity), EmptyCoroutineContext.INSTANCE, new ToggleSelectedLockCoroutine(selectActivity, item, null));
                }
                ((SelectVideoBinding) selectActivity.getBinding()).footerIcon.setImageResource(R.drawable.ic_history_select);
                return;
            }
            default: {
                Intent intent = new Intent(selectActivity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                // starts as the root of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                selectActivity.startActivity(intent);
                return;
            }
        }
    }
}
