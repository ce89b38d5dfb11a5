/*
 * Serves several settings rows with one click listener, and the action code fixed at construction
 * picks the behaviour. Code 0 opens the language screen. Code 1 shows a rating dialog whose
 * callback is a DialogHolder. Code 2 opens a share chooser with the app's store link. Any other
 * code opens the privacy policy URL with a VIEW intent.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.language.LanguageActivity;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.RatingDialog;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1 and 2 have their own branches, and every other value falls to the privacy-policy
     * branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ViewClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Intent intent = new Intent(context, LanguageActivity.class);
                intent.putExtra("from_splash", false);
                fragment.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context dialogContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                RatingDialog ratingDialog = new RatingDialog(dialogContext);
                // The callback is set before show, so a rating made in the dialog reaches
                // DialogHolder.
                ratingDialog.callback = new DialogHolder(this.fragment, ratingDialog);
                try {
                    ratingDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                try {
                    // This guards against opening a second chooser. The flag is set only after the
                    // chooser starts; SettingsFragment clears it when the chooser returns.
                    if (!fragment.shareStarted) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name));
                        shareIntent.putExtra("android.intent.extra.TEXT", StringsKt.trim((CharSequence) StringsKt.trim((CharSequence) (fragment.getString(R.string.app_name) + " " + fragment.getString(R.string.join_us) + " ")).toString().concat("https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName())).toString());
                        Activity activity = fragment.getActivity();
                        Window window = null;
                        if (activity != null) {
                            window = activity.getWindow();
                        }
                        // A fragment with no activity fails this check, and the catch below
                        // swallows it before shareStarted is set, so the click does nothing.
                        Intrinsics.checkNotNull(window);
                        // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_IMMERSIVE
                        // (4096), applied before the chooser covers the screen.
                        window.getDecorView().setSystemUiVisibility(4098);
                        // 1900 is the request code under which the chooser's result comes back to
                        // the fragment.
                        fragment.startActivityForResult(Intent.createChooser(shareIntent, fragment.getString(R.string.share_app)), 1900);
                        fragment.shareStarted = true;
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                try {
                    // Any failure to open the link, such as no app able to view it, is caught and
                    // wrapped in a Kotlin failure value that is then dropped.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy")));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return;
        }
    }
}
