/*
 * Holds typed references to eighteen views of one layout: a floating action button, a
 * RecyclerView, two frame layouts, five image views, three constraint layouts, three linear
 * layouts, two text views and a plain view. Each field is public, final and set once from a
 * constructor argument. A subclass finds the views and passes them in, and this class adds no
 * binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {

	public final FloatingActionButton addButton;

	public final FrameLayout emptyContainer;

	public final ImageView headerIcon, footerIcon, closeIcon, searchIcon;

    public final ImageView backIcon;

	public final ConstraintLayout toolbarLayout, bottomLayout, contentLayout;

	public final LinearLayout tabLayout, leftLayout, rightLayout;

	public final RecyclerView itemList;

	public final FrameLayout listContainer;

	public final TextView emptyText, countText;

	public final View dividerView;

	/**
	 * Parameters are positional, and their order differs from the field declarations:
	 * contentLayout comes before bottomLayout, and leftLayout before rightLayout. Many arguments
	 * share a type, so swapping two of them still compiles but binds the wrong view.
	 */
	public FabListBinding(final View root, final FloatingActionButton addButton,
                             final FrameLayout emptyContainer, final ImageView headerIcon, final ImageView footerIcon, final ImageView closeIcon,
                             final ImageView searchIcon, final ImageView backIcon,
                             final ConstraintLayout toolbarLayout, final LinearLayout tabLayout,
                             final ConstraintLayout contentLayout, final ConstraintLayout bottomLayout,
                             final LinearLayout leftLayout, final LinearLayout rightLayout,
                             final RecyclerView itemList, final FrameLayout listContainer,
                             final TextView emptyText, final TextView countText, final View dividerView) {
		// No binding component and zero observable local fields are registered.
		super(null, root, 0);

		this.addButton = addButton;
		this.emptyContainer = emptyContainer;
		this.headerIcon = headerIcon;
		this.footerIcon = footerIcon;
		this.closeIcon = closeIcon;
		this.searchIcon = searchIcon;
		this.backIcon = backIcon;
		this.toolbarLayout = toolbarLayout;
		this.tabLayout = tabLayout;
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.leftLayout = leftLayout;
		this.rightLayout = rightLayout;
		this.itemList = itemList;
		this.listContainer = listContainer;
		this.emptyText = emptyText;
		this.countText = countText;
		this.dividerView = dividerView;
	}
}
