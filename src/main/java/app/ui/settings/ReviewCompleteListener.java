package app.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import listeners.SuccessListenerAdapter;

import prefs.PreferenceHelper;

import review.ReviewDetails;
import review.ReviewDetailsImpl;
import review.ReviewLauncher;
import review.ReviewResultReceiver;

import reviewclient.ReviewManagerImpl;

import util.RuntimeChecks;

import app.dialogs.RatingDialog;

import app.resolve.SwitchLambda;

/**
 * Handles the review request. On success it launches the review flow. On failure it marks the app
 * rated and closes the dialog.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final ReviewLauncher manager;
    public final Constants fragment;
    public final RatingDialog ratingDialog;

    public ReviewCompleteListener(ReviewManagerImpl reviewManager, Constants constants, RatingDialog ratingDialog) {
        this.manager = reviewManager;
        this.fragment = constants;
        this.ratingDialog = ratingDialog;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewLauncher reviewManager = this.manager;
        RuntimeChecks.checkNotNullParameter(reviewManager, "$manager");
        Constants constants = this.fragment;
        RuntimeChecks.checkNotNullParameter(constants, "this$0");
        Dialog dialog = this.ratingDialog;
        RuntimeChecks.checkNotNullParameter(dialog, "$ratingDialog");
        RuntimeChecks.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ReviewDetails reviewDetails = (ReviewDetails) task.getResult();
            Activity requireActivity = constants.requireActivity();
            ReviewManagerImpl managerImpl = (ReviewManagerImpl) reviewManager;
            ReviewDetailsImpl details = (ReviewDetailsImpl) reviewDetails;
            Task flowTask;
            // Starts the review flow through the Play Core dialog activity unless it is skipped.
            if (details.skipLaunch) {
                // When the launch is skipped, the task is already completed with a null result, so
                // the success listener still runs.
                flowTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(requireActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", details.confirmationIntent);
                // The dialog activity receives the host window's current system UI visibility
                // flags.
                intent.putExtra("window_flags", requireActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // The flow task completes only when this receiver, working on the manager's
                // handler, completes the source.
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) managerImpl.handler, source));
                requireActivity.startActivity(intent);
                flowTask = source.getTask();
            }
            RuntimeChecks.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            // The listener is attached for success only, so a failed flow leaves the rating dialog
            // open.
            flowTask.addOnSuccessListener(new SuccessListenerAdapter(4, new SwitchLambda(8, constants, dialog)));
            return;
        }
        PreferenceHelper preferenceHelper = constants.preferenceHelper;
        if (preferenceHelper != null) {
            preferenceHelper.markRated();
            dialog.dismiss();
            return;
        }
        // A null helper means injection has not run, and this throws. The throw null after it is
        // never reached.
        RuntimeChecks.throwUninitializedPropertyAccessException("preferenceHelper");
        throw null;
    }
}
