/*
 * Handles data-binding property-change callbacks, with the constructor's kind choosing which of
 * three reactions runs against target. Kind 0 reads the detection state of a
 * VideoDetectionAlgVModel and passes an icon value to iconRes.d. Kind 1 copies the artist from a
 * PlayMediaActivity's view model into the artist text view. Any other kind launches a
 * ShowDownloadsJob for a ProgressFragment. Sender and propertyId are ignored: each call reads its
 * data again from target. Target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.browser.detected;

import androidx.databinding.Observable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import galvavio.ShowDownloadsJob;
import app.galvavio.ProgressFragment;

import androidx.databinding.i_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;

import java.net.CookieManager;

import app.binding.PlayerControlsBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import tab.DetectionState;
import tab.InfoState;
import tab.IdleState;
import tab.FinishedState;

public final class BindingStateUpdater extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final Object target;

    public BindingStateUpdater(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                VideoDetectionAlgVModel videoDetectionAlgVModel = (VideoDetectionAlgVModel) target;
                // Idle and finished states pass the same value to iconRes.d. Any other state,
                // including null, leaves iconRes untouched.
                DetectionState rawState = (DetectionState) videoDetectionAlgVModel.state.b;
                boolean isIdle = rawState instanceof IdleState;
                i_2 iconRes = videoDetectionAlgVModel.iconRes;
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
                String artist = (String) activity.getViewModel().artist.b;
                PlayerControlsBinding binding = (PlayerControlsBinding) activity.getBinding();
                // String.valueOf turns a null artist into the text "null" rather than throwing.
                String text = String.valueOf(artist);
                binding.artistText.setText(text);
                return;
            }
            default: {
                ProgressFragment fragment = (ProgressFragment) target;
                // The job runs on the main dispatcher inside the fragment's lifecycle scope, so it
                // is cancelled when that lifecycle is destroyed.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                // Every change notification starts a new launch of ShowDownloadsJob. Nothing here
                // checks for one already running.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowDownloadsJob(fragment, null));
                return;
            }
        }
    }
}
