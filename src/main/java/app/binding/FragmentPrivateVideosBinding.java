/*
 * Holds direct references to the views of the downloaded-media page, found by id under a view the
 * caller has already inflated. bind simply calls the constructor. The constructor looks each field
 * up once with findViewById, then points four extra fields at views it has just found. Nothing is
 * looked up again later, so a view swapped into the layout afterwards is not reached through these
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.tallelio.videodownloader.R;

/**
 * Downloaded-media page (PrivateVideoFragment, layout main_video_list). searchBar, selectionBar, normalBar and
 * emptyView are the names the older Java code uses for searchLayout, selectActionLayout, toolbarLayout and
 * noVideoLayout.
 */
public final class FragmentPrivateVideosBinding implements ViewBinding {
    /**
     * Holds the view passed in, whatever its type; getRoot returns it unchanged.
     */
    public final View root;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    /**
     * Declared as a TextView, so the view with id noVideoLayout must be one, or its assignment
     * throws ClassCastException.
     */
    public final TextView noVideoLayout;
    public final TextView countText;
    public final ImageView selectAllButton;
    public final TextView backButton;
    public final TextView selectButton;
    public final TextView cancelButton;
    public final TextView deleteButton;
    public final LinearLayout toolbarLayout;
    public final TextView toolbarTitle;
    public final LinearLayout searchLayout;
    public final LinearLayout selectActionLayout;
    public final LinearLayout sortActionLayout;
    public final EditText searchInput;
    public final TextView closeButton;
    public final TextView sortNameButton;
    public final TextView sortDateButton;
    public final TextView sortSizeButton;
    public final TextView sortToggle;
    public final TextView filterButton;
    /** Opens the PIN screen of the private folder. */
    public final TextView lockButton;
    /** Shares the selected items. */
    public final TextView shareButton;
    public final LinearLayout chipContainer;
    public final TextView chipAll;
    public final TextView chipVideo;
    public final TextView chipImage;
    /**
     * These four hold the same objects as searchLayout, selectActionLayout, toolbarLayout and
     * noVideoLayout. A change made through either name affects the one view.
     */
    public final LinearLayout searchBar;
    public final LinearLayout selectionBar;
    public final LinearLayout normalBar;
    public final TextView emptyView;

    /**
     * Each lookup searches root and its descendants. An id absent from the inflated layout leaves
     * its field null rather than throwing.
     */
    public FragmentPrivateVideosBinding(View root) {
        this.root = root;
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.noVideoLayout = root.findViewById(R.id.noVideoLayout);
        this.countText = root.findViewById(R.id.countText);
        this.selectAllButton = root.findViewById(R.id.selectAllButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.selectButton = root.findViewById(R.id.selectButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.toolbarLayout = root.findViewById(R.id.toolbarLayout);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.searchLayout = root.findViewById(R.id.searchLayout);
        this.selectActionLayout = root.findViewById(R.id.selectActionLayout);
        this.sortActionLayout = root.findViewById(R.id.sortActionLayout);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.sortNameButton = root.findViewById(R.id.sortNameButton);
        this.sortDateButton = root.findViewById(R.id.sortDateButton);
        this.sortSizeButton = root.findViewById(R.id.sortSizeButton);
        this.sortToggle = root.findViewById(R.id.sortToggle);
        this.filterButton = root.findViewById(R.id.filterButton);
        this.lockButton = root.findViewById(R.id.lockButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.chipContainer = root.findViewById(R.id.chipContainer);
        this.chipAll = root.findViewById(R.id.chipAll);
        this.chipVideo = root.findViewById(R.id.chipVideo);
        this.chipImage = root.findViewById(R.id.chipImage);
        // These reads come after the lookups above, because Java rejects reading a blank final
        // field before it is assigned.
        this.searchBar = searchLayout;
        this.selectionBar = selectActionLayout;
        this.normalBar = toolbarLayout;
        this.emptyView = noVideoLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Creates a new binding on each call, so binding the same root twice gives two sets of
     * references to the same views.
     */
    public static FragmentPrivateVideosBinding bind(View root) {
        return new FragmentPrivateVideosBinding(root);
    }
}
