package app.ui.settings;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.dialogs.RatingDialog;

/**
 * Pairs a fragment with the rating dialog it opened. It is set as that dialog's callback.
 */
public final class DialogHolder {
    public final SettingsFragment fragment;
    public final RatingDialog dialog;

    public DialogHolder(SettingsFragment fragment, RatingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * A good rating (4 or 5 stars) asks Play for its in-app review; a lower one only marks the app
     * rated and closes the dialog.
     */
    public final void onRated(int stars) {
        if (stars >= 4) {
            ReviewManager manager = ReviewManagerFactory.create(fragment.requireContext());
            manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(manager, fragment, dialog));
            return;
        }
        fragment.preferenceHelper.markRated();
        dialog.dismiss();
    }
}
