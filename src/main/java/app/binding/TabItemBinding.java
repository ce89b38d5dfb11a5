/*
 * Holds the views of one tab card, taken ready-made from the caller. getRoot returns that same
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_tab, one tab card of the tabs list (built by TabsAdapter). */
public final class TabItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView card;
    public final CardView cardOutline;
    public final ImageView menu;
    public final ImageView tabThumbnail;
    public final ImageView tabThumbnailBackground;
    public final TextView title;

    /**
     * card and cardOutline share a type, as do the three ImageViews, so argument order alone
     * decides which view each field names and a swap still compiles.
     */
    public TabItemBinding(ConstraintLayout root, CardView card, CardView cardOutline, ImageView menu, ImageView tabThumbnail, ImageView tabThumbnailBackground, TextView title) {
        this.root = root;
        this.card = card;
        this.cardOutline = cardOutline;
        this.menu = menu;
        this.tabThumbnail = tabThumbnail;
        this.tabThumbnailBackground = tabThumbnailBackground;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
