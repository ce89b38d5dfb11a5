/*
 * Builds the delete or update statement for one of three tables by variant and reuses the binders
 * of EntityInsertAdapter; createQuery and bind switch on the same variant so placeholders and
 * values match.
 */
package adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.DownloadItem;
import app.model.HistoryItem;
import app.tabs.StreamInfo;

/**
 * Row statements keyed by the primary key: 2 deletes a HistoryItem, 3 updates a ProgressInfo row, 4
 * deletes a TabModel row.
 */
public final class EntityUpsertAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int variant;

    public EntityUpsertAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        switch (this.variant) {
            case 2:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 3:
                // UPDATE OR ABORT fails the statement on a constraint conflict instead of
                // replacing a row; the thirteenth placeholder is the key in the WHERE clause.
                return "UPDATE OR ABORT `ProgressInfo` SET `id` = ?,`videoUrl` = ?,`videoId` = ?,`isM3u8` = ?,`status` = ?,`totalBytes` = ?,`downloadedBytes` = ?,`fragmentCount` = ?,`fragmentIndex` = ?,`statusLine` = ?,`isLive` = ?,`videoItem` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `TabModel` WHERE `_id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 2:
                EntityInsertAdapter.bindText(statement, 1, ((HistoryItem) entity).id);
                return;
            case 3: {
                DownloadItem item = (DownloadItem) entity;
                EntityInsertAdapter.bindProgress(statement, item);
                // bindProgress fills placeholders 1 to 12 of the SET list and the key goes into
                // 13; both come from item.id, so the row keeps its id.
                EntityInsertAdapter.bindText(statement, 13, item.id);
                return;
            }
            default:
                EntityInsertAdapter.bindText(statement, 1, ((StreamInfo) entity).id);
        }
    }
}
