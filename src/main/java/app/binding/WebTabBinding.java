package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_web_tab, passed in by ActivityWebTabBinding. contentView holds the page and
 * customView a page's full-screen video; controlsView is the bar with the address and buttons.
 */
public abstract class WebTabBinding extends androidx.databinding.ViewDataBinding {
    public final EditText addressInput;
    public final FrameLayout contentView;
    public final ConstraintLayout controlsView;
    public final FrameLayout customView;
    public final TextView detectedCount;
    public final ImageView favicon;
    public final ImageView favoriteIcon;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public WebTabBinding(View root, EditText addressInput, FrameLayout contentView, ConstraintLayout controlsView, FrameLayout customView, TextView detectedCount, ImageView favicon, ImageView favoriteIcon, ProgressBar progressBar, TextView titleView) {
        super(null, root, 0);
        this.addressInput = addressInput;
        this.contentView = contentView;
        this.controlsView = controlsView;
        this.customView = customView;
        this.detectedCount = detectedCount;
        this.favicon = favicon;
        this.favoriteIcon = favoriteIcon;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
