package app.browser.detected;

import H9.N_2;

import galvavio.ShowDownloadsJob;
import app.galvavio.ProgressFragment;

import M9.x_2;

import androidx.databinding.i_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;

import java.net.CookieManager;

import app.binding.PlayerControlsBinding;

import r8.j_2;

import tab.DetectionState;
import tab.InfoState;
import tab.IdleState;
import tab.FinishedState;

/**
 * A change callback. The type of target must match kind: VideoDetectionAlgVModel for 0,
 * PlayMediaActivity for 1, and ProgressFragment for anything else.
 */
public final class BindingStateUpdater extends androidx.databinding.f_2 {
    public final int kind;
    public final Object target;

    public BindingStateUpdater(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void a() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                VideoDetectionAlgVModel videoDetectionAlgVModel = (VideoDetectionAlgVModel) target;
                DetectionState rawState = (DetectionState) videoDetectionAlgVModel.state.b;
                boolean isIdle = rawState instanceof IdleState;
                i_2 iconRes = videoDetectionAlgVModel.iconRes;
                // Same mapping as the tab model's updater. Idle and finished share one icon, and
                // other states leave iconRes unchanged.
                if (isIdle) {
                    iconRes.d(2131231168);
                } else if (rawState instanceof InfoState) {
                    iconRes.d(2131231170);
                } else if (rawState instanceof FinishedState) {
                    iconRes.d(2131231168);
                }
                return;
            }
            case 1: {
                PlayMediaActivity activity = (PlayMediaActivity) target;
                CookieManager cookieManager = PlayMediaActivity.cookieManager;
                String artist = (String) activity.getViewModel().artist.b;
                PlayerControlsBinding binding = (PlayerControlsBinding) activity.getBinding();
                // String.valueOf turns a null artist into the text "null", not an empty label.
                String text = String.valueOf(artist);
                binding.artistText.setText(text);
                return;
            }
            default: {
                ProgressFragment fragment = (ProgressFragment) target;
                // The launch below uses the fragment's lifecycle scope, so its work is tied to
                // that lifecycle, not to this callback.
                LifecycleCoroutineScopeImpl scope = j_2.p(fragment);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = N_2.a;
                // Every change notification starts a new launch of ShowDownloadsJob. Nothing here
                // checks for one already running.
                com.bumptech.glide.d_2.J(scope, x_2.a, new ShowDownloadsJob(fragment, null), 2);
                return;
            }
        }
    }
}
