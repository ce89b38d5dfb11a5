/*
 * RecyclerView adapter that shows tab records as cards. onCreateViewHolder inflates the item
 * layout and checks for each required child before wrapping them in a TabItemBinding;
 * onBindViewHolder fills a card from the tab at that position and attaches two
 * TabItemClickListener instances that forward clicks to onItemClick or onMenuClick. context,
 * onItemClick, onMenuClick and tabs are public fields not set in this class, so they must be
 * assigned before the adapter is used.
 */
package app.tabs;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TabItemBinding;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.tallelio.videodownloader.R;

import runtime.Intrinsics;

import compat.ContextCompat;

import functions.LifecycleScopes;

import java.util.ArrayList;

public final class TabsAdapter extends RecyclerView.Adapter {
    public Context context;
    public Function2 onItemClick;
    public Function2 onMenuClick;
    /**
     * Backing list of StreamInfo entries; getItemCount and binding read it directly, so changing
     * it needs a matching notify call on the adapter.
     */
    public ArrayList tabs;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabHolder = (TabViewHolder) holder;
        Intrinsics.checkNotNullParameter(tabHolder, "holder");
        Object obj = this.tabs.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        StreamInfo tab = (StreamInfo) obj;
        TabItemBinding binding = tabHolder.binding;
        // The title shows the tab's url; the setSelected(true) call further down matters because a
        // TextView only scrolls marquee text while selected.
        binding.title.setText(tab.url.toString());
        ImageView thumbnailView = binding.tabThumbnail;
        RequestManager requestManager = Glide.with(thumbnailView);
        byte[] thumbnail = tab.thumbnail;
        // The stored thumbnail bytes are decoded to a Bitmap for the foreground image; a null
        // array passes null to Glide instead of decoding.
        requestManager.load(thumbnail == null ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length)).into(thumbnailView);
        ImageView backgroundView = binding.tabThumbnailBackground;
        RequestManager requestManager2 = Glide.with(backgroundView);
        byte[] thumbnail2 = tab.thumbnail;
        // The same bytes are decoded a second time for the background image, so each row decodes
        // its thumbnail twice.
        RequestBuilder<Drawable> requestBuilder = requestManager2.load(thumbnail2 != null ? BitmapFactory.decodeByteArray(thumbnail2, 0, thumbnail2.length) : null);
        requestBuilder.into(backgroundView);
        binding.title.setSelected(true);
        View cardOutline = binding.cardOutline;
        View card = binding.card;
        // Selected tabs get distinct card and outline tints; unselected ones use
        // tab_card_unselected for both the card and the outline.
        if (tab.selected) {
            TabsAdapter tabsAdapter = tabHolder.adapter;
            card.setBackgroundTintList(ContextCompat.getColorStateList(tabsAdapter.context, R.color.tab_card_selected));
            Context context = tabsAdapter.context;
            cardOutline.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_card_outline_selected));
        } else {
            TabsAdapter tabsAdapter2 = tabHolder.adapter;
            card.setBackgroundTintList(ContextCompat.getColorStateList(tabsAdapter2.context, R.color.tab_card_unselected));
            Context context2 = tabsAdapter2.context;
            cardOutline.setBackgroundTintList(ContextCompat.getColorStateList(context2, R.color.tab_card_unselected));
        }
        // Action 0 makes a tap anywhere on the row go to onItemClick with this bind-time position.
        TabItemClickListener clickListener = new TabItemClickListener(this, position, 0);
        binding.root.setOnClickListener(clickListener);
        // The menu icon uses action 1, which routes to onMenuClick.
        TabItemClickListener clickListener2 = new TabItemClickListener(this, position, 1);
        binding.menu.setOnClickListener(clickListener2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        // id is updated before each lookup so that, when a child is missing, the exception below
        // names that child; for example, if card and card_outline exist but menu is absent, id
        // holds R.id.menu when the checks fall through.
        int id = R.id.card;
        CardView cardView = (CardView) LifecycleScopes.findChildViewById(view, R.id.card);
        if (cardView != null) {
            id = R.id.card_outline;
            CardView cardView2 = (CardView) LifecycleScopes.findChildViewById(view, R.id.card_outline);
            if (cardView2 != null) {
                id = R.id.menu;
                ImageView menuView = (ImageView) LifecycleScopes.findChildViewById(view, R.id.menu);
                if (menuView != null) {
                    id = R.id.tab_thumbnail;
                    ImageView thumbnailView = (ImageView) LifecycleScopes.findChildViewById(view, R.id.tab_thumbnail);
                    if (thumbnailView != null) {
                        id = R.id.tab_thumbnail_background;
                        ImageView backgroundView = (ImageView) LifecycleScopes.findChildViewById(view, R.id.tab_thumbnail_background);
                        if (backgroundView != null) {
                            id = R.id.tab_thumbnail_container;
                            // The two container layouts are only checked for presence and are not
                            // kept in the binding.
                            if (((ConstraintLayout) LifecycleScopes.findChildViewById(view, R.id.tab_thumbnail_container)) != null) {
                                id = R.id.thumbnail_container;
                                if (((ConstraintLayout) LifecycleScopes.findChildViewById(view, R.id.thumbnail_container)) != null) {
                                    id = R.id.title;
                                    TextView textView = (TextView) LifecycleScopes.findChildViewById(view, R.id.title);
                                    if (textView != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's top element must be one.
                                        TabItemBinding tabItemBinding = new TabItemBinding((ConstraintLayout) view, cardView, cardView2, menuView, thumbnailView, backgroundView, textView);
                                        return new TabViewHolder(this, tabItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
