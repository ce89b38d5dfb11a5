/*
 * Inflates the downloads panel layout and looks up its empty-state text and its list of running
 * downloads by id, keeping all three references for whoever owns the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tallelio.videodownloader.R;

/** Downloads panel of the web tab (ProgressFragment): the running downloads (layout fragment_progress). */
public final class ProgressListBinding implements ViewBinding {
    public final View root;
    public final TextView emptyView;
    public final RecyclerView progressList;

    public ProgressListBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout has no view with that id, so a missing id
        // leaves this field null instead of failing here.
        this.emptyView = root.findViewById(R.id.emptyView);
        this.progressList = root.findViewById(R.id.progressList);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ProgressListBinding(inflater.inflate(R.layout.fragment_progress, parent, attachToParent));
    }
}
