/*
 * Keeps the history screen's sixteen views as final fields of a data binding with no variables. A
 * subclass finds the views and passes them to the constructor, which stores each one unchanged.
 * Nothing here shows, hides or fills them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_history, passed in by MainContentBinding. toolbar and searchBar take turns at
 * the top; emptyView replaces headerLayout and recyclerView when the list is empty. container is
 * the root layout.
 */
public abstract class HistoryBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatEditText searchInput;
    public final FloatingActionButton addButton;
    public final FrameLayout frame;
    /**
     * clearQueryButton and closeSearchButton are AppCompatImageView, while backButton and
     * searchButton are plain ImageView. Callers get whichever type is declared here.
     */
    public final AppCompatImageView clearQueryButton;
    public final AppCompatImageView closeSearchButton;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final ConstraintLayout toolbar;
    public final LinearLayout headerLayout;
    public final ConstraintLayout searchBar;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final FrameLayout frNative;
    public final TextView emptyView;
    public final TextView clearButton;
    public final TextView titleView;

    /**
     * Sixteen views follow root, and several share a type: three ConstraintLayouts, two
     * FrameLayouts and three TextViews. Swapping two same-typed arguments compiles but wires the
     * wrong fields.
     */
    public HistoryBinding(View root, AppCompatEditText searchInput, FloatingActionButton addButton, FrameLayout frame, AppCompatImageView clearQueryButton, AppCompatImageView closeSearchButton, ImageView backButton, ImageView searchButton, ConstraintLayout toolbar, LinearLayout headerLayout, ConstraintLayout searchBar, ConstraintLayout container, RecyclerView recyclerView, FrameLayout frNative, TextView emptyView, TextView clearButton, TextView titleView) {
        // Passes no binding component and zero observed fields, so the base class registers
        // nothing for this layout.
        super(null, root, 0);
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.frame = frame;
        this.clearQueryButton = clearQueryButton;
        this.closeSearchButton = closeSearchButton;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.searchBar = searchBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.frNative = frNative;
        this.emptyView = emptyView;
        this.clearButton = clearButton;
        this.titleView = titleView;
    }
}
