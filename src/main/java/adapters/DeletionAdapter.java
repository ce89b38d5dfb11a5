/*
 * Room hands each VideoTaskItem from a delete call to this adapter, which binds the item's id to
 * the single placeholder of a fixed DELETE statement.
 */
package adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.VideoTaskItem;

/**
 * Deletes a VideoTaskItem row by its _id (variant 5).
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<VideoTaskItem> {
    public final Object dao;
    public final int variant;

    public DeletionAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `VideoTaskItem` WHERE `_id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, VideoTaskItem item) {
        // A null id binds SQL NULL, and NULL never equals a value in SQL, so such a delete matches
        // no row.
        EntityInsertAdapter.bindText(statement, 1, item.id);
    }
}
