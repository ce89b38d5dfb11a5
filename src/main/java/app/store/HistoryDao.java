package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import database.VideoAdapter;

/**
 * Holds the history statements. All of them are built on the one database passed in, so a
 * transaction opened there covers each of them.
 */
public final class HistoryDao {
    public final VideoAdapter database;
    public final EntityInsertAdapter insertHistory;
    public final EntityUpsertAdapter upsertHistory;
    public final HistoryDeleteQuery clearUnbookmarked;
    public final HistoryDeleteQuery trimHistory;

    public HistoryDao(VideoAdapter videoAdapter) {
        this.database = videoAdapter;
        this.insertHistory = new EntityInsertAdapter(this, videoAdapter, 7);
        this.upsertHistory = new EntityUpsertAdapter(this, videoAdapter, 2);
        // Variant 0 deletes only non-bookmarked rows.
        this.clearUnbookmarked = new HistoryDeleteQuery(videoAdapter, 0);
        // Variant 1 is the LIMIT-bound trim that TrimHistoryCallable runs.
        this.trimHistory = new HistoryDeleteQuery(videoAdapter, 1);
    }
}
