/*
 * Holds the browser page's views, looked up by id once, right after fragment_browser is inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tallelio.videodownloader.R;

/** Browser page (BrowserFragment): detection icon, page WebView host, download progress list (layout fragment_browser). */
public final class GalvaVioBinding implements ViewBinding {
    public final View root;
    public final ImageView tabIcon;
    public final FrameLayout webViewContainer;
    public final TextView emptyView;
    public final RecyclerView progressList;

    /**
     * Lookups search root and its descendants; a missing id leaves that field null.
     */
    public GalvaVioBinding(View root) {
        this.root = root;
        this.tabIcon = root.findViewById(R.id.tabIcon);
        this.webViewContainer = root.findViewById(R.id.webViewContainer);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.progressList = root.findViewById(R.id.progressList);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent, so root becomes the parent and the
     * lookups search all of it. With false, root is the layout's own top view.
     */
    public static GalvaVioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GalvaVioBinding(inflater.inflate(R.layout.fragment_browser, parent, attachToParent));
    }
}
