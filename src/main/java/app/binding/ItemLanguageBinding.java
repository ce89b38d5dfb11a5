/*
 * Holds one language row's views, already found by the caller. getRoot returns the
 * ConstraintLayout root as the row's view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one item_language row, looked up by LanguageAdapter.onCreateViewHolder.
 */
public final class ItemLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * checkImage and flagImage share a type, so passing them swapped compiles but puts each image
     * in the wrong place.
     */
    public final ImageView checkImage;
    public final ImageView flagImage;
    public final RelativeLayout itemLayout;
    public final LottieAnimationView lottieView;
    public final TextView nameText;

    /**
     * Stores each view as passed. The constructor does no lookups, so null arguments stay null and
     * the caller decides which view is which.
     */
    public ItemLanguageBinding(ConstraintLayout root, ImageView checkImage, ImageView flagImage, RelativeLayout itemLayout, LottieAnimationView lottieView, TextView nameText) {
        this.root = root;
        this.checkImage = checkImage;
        this.flagImage = flagImage;
        this.itemLayout = itemLayout;
        this.lottieView = lottieView;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
