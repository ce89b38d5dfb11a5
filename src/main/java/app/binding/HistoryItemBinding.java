/*
 * Builds a binding for one history row by inflating item_history and finding its five child views
 * by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tallelio.videodownloader.R;

/** View binding of item_history: one history or bookmark row. */
public final class HistoryItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView favicon;
    public final TextView title;
    public final TextView url;
    public final ImageView deleteButton;
    public final ImageView shareButton;

    /**
     * Private, so inflate is the only way to create one. A child id missing from the row leaves
     * that field null.
     */
    private HistoryItemBinding(LinearLayout root) {
        this.root = root;
        this.favicon = root.findViewById(R.id.history_favicon);
        this.title = root.findViewById(R.id.history_title);
        this.url = root.findViewById(R.id.history_url);
        this.deleteButton = root.findViewById(R.id.history_delete);
        this.shareButton = root.findViewById(R.id.history_share);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The cast needs the inflated LinearLayout itself, which LayoutInflater returns only when
     * attach is false. With attach true it returns parent.
     */
    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new HistoryItemBinding((LinearLayout) inflater.inflate(R.layout.item_history, parent, attach));
    }
}
