/*
 * Inflates a permission bottom-sheet layout and checks ten child views by id in a fixed order. It
 * fails with a NullPointerException that names the first id not found. Eight of those views, plus
 * the root, are kept in named fields. The fields e to i are aliases that point to the same objects
 * as title, subtitle, container, badge and label. Two constructors take the views in different
 * orders and types, and both end by filling the aliases from the named fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelio.videodownloader.R;

public final class ListScreenBinding implements ViewBinding {
    public final View badge;
    public final View container;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout panel;
    public final ConstraintLayout root;
    public final View title;
    public final View subtitle;
    public final View actionButton;
    /** The names app.galvavio.PermissionCallback reads: e title, f subtitle, g container, h badge, i label. */
    public final View e, f, g, h;
    public final TextView i;

    /**
     * Overload that takes a RecyclerView and AppCompat views; the fields are declared as View,
     * ImageView, TextView or ConstraintLayout, which hold either overload's arguments.
     */
    public ListScreenBinding(ConstraintLayout root, RecyclerView actionButton, AppCompatImageView title, ImageView icon, AppCompatImageView subtitle, ConstraintLayout panel, AppCompatTextView container, AppCompatTextView badge, AppCompatTextView label) {
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.panel = panel;
        this.container = container;
        this.badge = badge;
        this.label = label;
        // The aliases read the fields assigned above, so they must stay after them; moved earlier,
        // they would read the still-unset finals and hold null.
        this.e = this.title;
        this.f = this.subtitle;
        this.g = this.container;
        this.h = this.badge;
        this.i = this.label;
    }

    /**
     * This is the overload inflate calls; Java picks it from the static types ImageButton,
     * TextView and FrameLayout of the views found.
     */
    public ListScreenBinding(ConstraintLayout root, ImageButton actionButton, TextView title, TextView subtitle, FrameLayout container, ImageView icon, ImageView badge, ConstraintLayout panel, TextView label) {
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.panel = panel;
        this.label = label;
        this.e = this.title;
        this.f = this.subtitle;
        this.g = this.container;
        this.h = this.badge;
        this.i = this.label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and its
        // layout_ attributes give it no layout params.
        View rootView = inflater.inflate(R.layout.layout_bottom_sheet_permission, null, false);
        // id always holds the last id tried, so the error after the chain names the view that was
        // not found.
        int id = 2131361925;
        // This AppCompatImageButton and the LinearLayout further down only have to exist; neither
        // is passed to the constructor.
        AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = 2131361932;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = 2131361945;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = 2131361953;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = 2131362179;
                        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            id = 2131362253;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = 2131362269;
                                ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                if (badge != null) {
                                    id = 2131362390;
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = 2131362394;
                                        ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
                                        if (panel != null) {
                                            id = 2131362803;
                                            TextView label = ViewBindings.findChildViewById(rootView, id);
                                            if (label != null) {
                                                // Casting the root to ConstraintLayout throws
                                                // ClassCastException if the layout's root has
                                                // another type.
                                                return new ListScreenBinding((ConstraintLayout) rootView, actionButton, title, subtitle, container, icon, badge, panel, label);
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
        // e.g. if every view up to the icon exists but the badge does not, id is still the badge's
        // id and the message names its resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
