/*
 * Data-binding holder for the web tab screen. The caller resolves the address field, the page
 * containers, the progress bar and the bar buttons, and this abstract class keeps them as final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_web_tab, passed in by ActivityWebTabBinding. contentView holds the page's
 * webViewContainer and customView a page's full-screen video; controlsView is the bar with the
 * address, the page title and the buttons.
 */
public abstract class WebTabBinding extends androidx.databinding.ViewDataBinding {
    public final EditText addressInput;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final FrameLayout contentView;
    public final ConstraintLayout controlsView;
    public final FrameLayout customView;
    public final TextView detectedCount;
    public final ImageView downloadsButton;
    public final ImageView favicon;
    public final ImageView favoriteIcon;
    public final ProgressBar progressBar;
    public final ImageView reloadButton;
    public final ImageView shareButton;
    public final ImageView tabsButton;
    public final TextView titleView;
    public final FrameLayout webViewContainer;

    /**
     * Eight parameters are ImageViews and three are FrameLayouts (contentView, customView,
     * webViewContainer). Swapping two of one type still compiles but binds the wrong view, so this
     * order is the only link between argument and field.
     */
    public WebTabBinding(View root, EditText addressInput, ImageView backButton, ImageView closeButton, FrameLayout contentView, ConstraintLayout controlsView, FrameLayout customView, TextView detectedCount, ImageView downloadsButton, ImageView favicon, ImageView favoriteIcon, ProgressBar progressBar, ImageView reloadButton, ImageView shareButton, ImageView tabsButton, TextView titleView, FrameLayout webViewContainer) {
        // The base binding is built with no binding component and zero local observable fields, so
        // these views are plain references that stay fixed for the holder's life.
        super(null, root, 0);
        this.addressInput = addressInput;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.controlsView = controlsView;
        this.customView = customView;
        this.detectedCount = detectedCount;
        this.downloadsButton = downloadsButton;
        this.favicon = favicon;
        this.favoriteIcon = favoriteIcon;
        this.progressBar = progressBar;
        this.reloadButton = reloadButton;
        this.shareButton = shareButton;
        this.tabsButton = tabsButton;
        this.titleView = titleView;
        this.webViewContainer = webViewContainer;
    }
}
