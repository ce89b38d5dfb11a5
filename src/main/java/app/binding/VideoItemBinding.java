/*
 * Data-binding holder for one video row. The caller resolves every view, and this abstract class
 * keeps them as final fields next to the base binding's own root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_video, passed in by DetailBinding. rootView is the root layout; moreButton toggles
 * the selection drawn on image, and deleteButton opens the item's menu.
 */
public abstract class VideoItemBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView moreButton;
    public final ImageView deleteButton;
    public final AppCompatImageView image;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvInfo2;
    public final AppCompatTextView tvInfo3;
    public final AppCompatTextView tvInfo4;
    public final View viewDot1;
    public final View viewDot2;

    /**
     * moreButton, image and thumbnail are all AppCompatImageViews, and the four text fields are
     * all AppCompatTextViews, so within each group only position tells them apart.
     */
    public VideoItemBinding(View root, ConstraintLayout rootView, AppCompatImageView moreButton, ImageView deleteButton, AppCompatImageView image, AppCompatImageView thumbnail, AppCompatTextView tvSubtitle, AppCompatTextView tvInfo2, AppCompatTextView tvInfo3, AppCompatTextView tvInfo4, View viewDot1, View viewDot2) {
        // The base class keeps root, while rootView is the typed ConstraintLayout field. Nothing
        // here checks that they are the same view, and zero local observable fields are
        // registered.
        super(null, root, 0);
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.deleteButton = deleteButton;
        this.image = image;
        this.thumbnail = thumbnail;
        this.tvSubtitle = tvSubtitle;
        this.tvInfo2 = tvInfo2;
        this.tvInfo3 = tvInfo3;
        this.tvInfo4 = tvInfo4;
        this.viewDot1 = viewDot1;
        this.viewDot2 = viewDot2;
    }
}
