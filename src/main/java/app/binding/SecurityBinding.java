package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_security, passed in by ActivitySecurityBinding. frAds holds the banner and
 * contentLayout the native ad, which is hidden while a dialog shows. rootLayout is the root layout.
 */
public abstract class SecurityBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatEditText answerInput;
    public final FrameLayout frAds;
    public final ImageView backButton;
    public final ImageView skipButton;
    public final ImageView nextButton;
    public final ConstraintLayout rootLayout;
    public final FrameLayout contentLayout;
    public final TextView titleText;

    public SecurityBinding(View root, AppCompatEditText answerInput, FrameLayout frAds, ImageView backButton, ImageView skipButton, ImageView nextButton, ConstraintLayout rootLayout, FrameLayout contentLayout, TextView titleText) {
        super(null, root, 0);
        this.answerInput = answerInput;
        this.frAds = frAds;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
