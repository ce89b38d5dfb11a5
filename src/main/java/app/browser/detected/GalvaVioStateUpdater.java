/*
 * Reacts to property changes on a GalvaVioTabViewModel, with kind choosing what to watch. Kind 0
 * watches requestSet and kind 1 watches urlSet. Each passes a has-entries flag to hasRequests or
 * hasUrls, and when the set has entries it also emits a new IdleState. Any other kind maps the
 * view model's detection state to an icon value, in the same way as BindingStateUpdater kind 0.
 */
package app.browser.detected;

import androidx.databinding.Observable;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

import java.util.Collection;
import java.util.Set;

import tab.DetectionState;
import tab.InfoState;
import tab.IdleState;
import tab.FinishedState;

public final class GalvaVioStateUpdater extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final GalvaVioTabViewModel viewModel;

    public GalvaVioStateUpdater(GalvaVioTabViewModel galvaVioTabViewModel, int n) {
        this.kind = n;
        this.viewModel = galvaVioTabViewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // nonEmpty is cleared for both a null set and an empty set, so a null set counts as empty.
        boolean nonEmpty = true;
        switch (this.kind) {
            case 0: {
                Set requests = (Set) this.viewModel.requestSet.b;
                if (requests == null || ((Collection) requests).isEmpty()) {
                    nonEmpty = false;
                }
                this.viewModel.hasRequests.d(nonEmpty);
                // An IdleState is emitted only when the set has entries. A null or empty set only
                // updates the flag.
                if (nonEmpty) {
                    this.viewModel.emit(new IdleState());
                }
                return;
            }
            case 1: {
                Set urls = (Set) this.viewModel.urlSet.b;
                if (urls == null || ((Collection) urls).isEmpty()) {
                    nonEmpty = false;
                }
                this.viewModel.hasUrls.d(nonEmpty);
                if (nonEmpty) {
                    this.viewModel.emit(new IdleState());
                }
                return;
            }
            default: {
                // Idle and finished pass the same value. Any other state, including null, leaves
                // iconRes unchanged.
                DetectionState rawState = (DetectionState) this.viewModel.state.b;
                if (rawState instanceof IdleState) {
                    this.viewModel.iconRes.d(2131231168);
                } else if (rawState instanceof InfoState) {
                    this.viewModel.iconRes.d(2131231170);
                } else if (rawState instanceof FinishedState) {
                    this.viewModel.iconRes.d(2131231168);
                }
                return;
            }
        }
    }
}
