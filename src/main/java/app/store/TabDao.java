package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import database.VideoAdapter;

/**
 * Holds the tab statements, all built on the one database passed in.
 */
public final class TabDao implements TabStore {
    public final VideoAdapter database;
    public final EntityInsertAdapter insertTab;
    public final EntityUpsertAdapter updateTab;
    public final TabModelUpdateQuery updateTabRow;
    public final TabModelUpdateQuery clearSelection;
    public final TabModelUpdateQuery deleteAllTabs;

    public TabDao(VideoAdapter videoAdapter) {
        this.database = videoAdapter;
        this.insertTab = new EntityInsertAdapter(this, videoAdapter, 9);
        this.updateTab = new EntityUpsertAdapter(this, videoAdapter, 4);
        // Variant 0 is the four-parameter row update used by UpdateTabCallable.
        this.updateTabRow = new TabModelUpdateQuery(videoAdapter, 0);
        // Variant 1 clears the selection, and ClearTabsCallable runs it for its variant 0.
        this.clearSelection = new TabModelUpdateQuery(videoAdapter, 1);
        // Variant 2 deletes all tabs, and ClearTabsCallable runs it for any other variant.
        this.deleteAllTabs = new TabModelUpdateQuery(videoAdapter, 2);
    }
}
