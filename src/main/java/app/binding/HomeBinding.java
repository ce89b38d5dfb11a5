/*
 * Holds the home page's search field and seventeen shortcut buttons, found by id once after
 * fragment_home is inflated. inflate is the usual entry point. The constructor also accepts any
 * root that contains these ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.tallelio.videodownloader.R;

/** Home page (TabFragment): the search field and the shortcut buttons (layout fragment_home). */
public final class HomeBinding implements ViewBinding {
    public final View root;
    /**
     * The only EditText here; every other view is declared as a TextView.
     */
    public final EditText searchInput;
    public final TextView guideButton;
    public final TextView sharechatButton;
    public final TextView tumblrButton;
    public final TextView xButton;
    public final TextView rumbleButton;
    public final TextView gameButton;
    public final TextView bookmarksButton;
    public final TextView historyButton;
    /**
     * searchButton is a separate view from searchInput, and the binding links nothing between
     * them.
     */
    public final TextView searchButton;
    public final TextView tabsButton;
    public final TextView googleButton;
    public final TextView facebookButton;
    public final TextView instagramButton;
    public final TextView tiktokButton;
    public final TextView vimeoButton;
    public final TextView imdbButton;
    public final TextView dailymotionButton;

    /**
     * Each lookup searches root and its descendants. An id the layout lacks leaves its field null,
     * and a view of another type throws ClassCastException at its assignment.
     */
    public HomeBinding(View root) {
        this.root = root;
        this.searchInput = root.findViewById(R.id.searchInput);
        this.guideButton = root.findViewById(R.id.guideButton);
        this.sharechatButton = root.findViewById(R.id.sharechatButton);
        this.tumblrButton = root.findViewById(R.id.tumblrButton);
        this.xButton = root.findViewById(R.id.xButton);
        this.rumbleButton = root.findViewById(R.id.rumbleButton);
        this.gameButton = root.findViewById(R.id.gameButton);
        this.bookmarksButton = root.findViewById(R.id.bookmarksButton);
        this.historyButton = root.findViewById(R.id.historyButton);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.tabsButton = root.findViewById(R.id.tabsButton);
        this.googleButton = root.findViewById(R.id.googleButton);
        this.facebookButton = root.findViewById(R.id.facebookButton);
        this.instagramButton = root.findViewById(R.id.instagramButton);
        this.tiktokButton = root.findViewById(R.id.tiktokButton);
        this.vimeoButton = root.findViewById(R.id.vimeoButton);
        this.imdbButton = root.findViewById(R.id.imdbButton);
        this.dailymotionButton = root.findViewById(R.id.dailymotionButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent, so root is the parent and the
     * lookups search all of it. With false, root is the top view of fragment_home.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
