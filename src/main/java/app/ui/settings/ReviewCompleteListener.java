/*
 * Handles the result of asking Play for review info after a good rating. On success it launches
 * the review flow from the fragment's activity. Only when that flow succeeds does it mark the app
 * rated and dismiss the dialog. On failure it marks the app rated and dismisses the dialog at
 * once, with no review shown.
 */
package app.ui.settings;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.prefs.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.RatingDialog;


public final class ReviewCompleteListener implements OnCompleteListener {
    public final ReviewManager manager;
    public final SettingsFragment fragment;
    public final RatingDialog ratingDialog;

    public ReviewCompleteListener(ReviewManager reviewManager, SettingsFragment fragment, RatingDialog ratingDialog) {
        this.manager = reviewManager;
        this.fragment = fragment;
        this.ratingDialog = ratingDialog;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.manager;
        // These are Kotlin null checks on the captured values: any null one throws before work
        // starts.
        Intrinsics.checkNotNullParameter(reviewManager, "$manager");
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = this.ratingDialog;
        Intrinsics.checkNotNullParameter(dialog, "$ratingDialog");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity requireActivity = fragment.requireActivity();
            // Play's review flow runs in its own activity; its task completes when the flow ends.
            Task flowTask = reviewManager.launchReviewFlow(requireActivity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            // With only a success listener, a failed flow leaves the app unrated and the dialog
            // open.
            flowTask.addOnSuccessListener(result -> {
                fragment.preferenceHelper.markRated();
                dialog.dismiss();
            });
            return;
        }
        // The helper is read as a late-initialized property. If it is unset, an
        // uninitialized-property exception is thrown rather than a plain null dereference, and the
        // throw null that follows is never reached.
        PreferenceHelper preferenceHelper = fragment.preferenceHelper;
        if (preferenceHelper != null) {
            preferenceHelper.markRated();
            dialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
        throw null;
    }
}
