/*
 * Holds the views of one download row, each assigned once in the constructor and read directly by
 * the code that fills the row.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of item_progress, one download row, passed in by ProgressCardBinding. rootLayout is the
 * root layout.
 */
public abstract class ItemVideoBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * Both buttons are plain ImageViews, and this class sets no listeners on them.
     */
    public final ImageView downloadButton;
    public final ImageView deleteButton;
    public final ShapeableImageView thumbnail;
    public final CircularProgressBar progressBar;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public ItemVideoBinding(View root, ConstraintLayout rootLayout, View divider, ImageView downloadButton, ImageView deleteButton, ShapeableImageView thumbnail, CircularProgressBar progressBar, MaterialTextView subtitleText, MaterialTextView titleText) {
        // Passes no DataBindingComponent and declares zero local observable fields, so this
        // binding tracks no observables of its own.
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.downloadButton = downloadButton;
        this.deleteButton = deleteButton;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
