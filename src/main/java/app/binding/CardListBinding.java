/*
 * Inflates a bottom-sheet layout without a parent, then looks up its required child views by id in
 * a fixed order and builds a binding that keeps nine of them, root included. Each lookup must
 * succeed before the next is tried. The first one that finds nothing ends the chain, and the id it
 * tried names the missing view in a NullPointerException. Four more views are looked up only so
 * that their absence stops inflation; they are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelio.videodownloader.R;

public final class CardListBinding implements ViewBinding {
    public final CardView card;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final ImageView icon;
    public final AppCompatTextView titleA;
    public final AppCompatTextView titleB;
    public final AppCompatTextView titleC;

    /**
     * Plain holder that stores the views as given, with no null checks; inflate passes only views
     * its lookups found.
     */
    public CardListBinding(ConstraintLayout root, CardView card, AppCompatImageView imageLeft, AppCompatImageView imageRight, ImageView icon, AppCompatTextView titleA, AppCompatTextView titleB, AppCompatTextView titleC, RecyclerView list) {
        this.root = root;
        this.card = card;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.icon = icon;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, so its layout_
        // attributes produce no layout params until a caller adds it to a parent.
        View rootView = inflater.inflate(R.layout.layout_bottom_sheet_download, null, false);
        // id is reassigned before each lookup and survives the nested ifs, so after a failed
        // lookup it still holds the id that was not found.
        int id = 2131362028;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = 2131362208;
            AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft != null) {
                id = 2131362209;
                AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
                if (imageRight != null) {
                    id = 2131362235;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = 2131362327;
                        // This lookup and the three after it, up to the second LinearLayout, must
                        // find a view for inflation to go on, but the binding keeps none of them.
                        ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
                        if (cl != null) {
                            id = 2131362375;
                            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
                            if (ll1 != null) {
                                id = 2131362385;
                                ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
                                if (cl2 != null) {
                                    id = 2131362390;
                                    LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
                                    if (ll2 != null) {
                                        id = 2131362468;
                                        AppCompatTextView titleA = ViewBindings.findChildViewById(rootView, id);
                                        if (titleA != null) {
                                            id = 2131362870;
                                            AppCompatTextView titleB = ViewBindings.findChildViewById(rootView, id);
                                            if (titleB != null) {
                                                id = 2131362871;
                                                AppCompatTextView titleC = ViewBindings.findChildViewById(rootView, id);
                                                if (titleC != null) {
                                                    id = 2131362879;
                                                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                                    if (list != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // whose root has another type throws
                                                        // ClassCastException here.
                                                        return new CardListBinding((ConstraintLayout) rootView, card, imageLeft, imageRight, icon, titleA, titleB, titleC, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if the card and both images exist but the
        // icon does not, id still holds the fourth id and the message names that resource.
        // getResourceName itself throws Resources.NotFoundException for an id with no resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
