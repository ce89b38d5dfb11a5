/*
 * Room uses this adapter to insert or replace a VideoTaskItem: createQuery gives the fixed
 * statement and bind copies each field to its placeholder. The placeholder numbers in bind must
 * follow the column order in the query exactly, so adding or moving a column means renumbering
 * both together.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.VideoTaskItem;

/**
 * Insert-or-replace of a VideoTaskItem (variant 10), its 32 columns bound in table order.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<VideoTaskItem> {
    public final Object dao;
    public final int variant;

    public InsertionAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        // INSERT OR REPLACE removes any row with a clashing primary or unique key before
        // inserting, so saving an item whose key is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `VideoTaskItem` (`url`,`cover_url`,`cover_path`,`title`,`group_name`,`download_create_time`,`task_state`,`mime_type`,`final_url`,`error_code`,`video_type`,`total_ts`,`cur_ts`,`speed`,`percent`,`download_size`,`total_size`,`file_hash`,`save_dir`,`is_completed`,`is_in_database`,`last_update_time`,`file_name`,`file_path`,`is_paused`,`error_message`,`_id`,`line_info`,`is_security`,`file_size`,`file_date`,`file_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, VideoTaskItem item) {
        EntityInsertAdapter.bindText(statement, 1, item.url);
        EntityInsertAdapter.bindText(statement, 2, item.coverUrl);
        EntityInsertAdapter.bindText(statement, 3, item.coverPath);
        EntityInsertAdapter.bindText(statement, 4, item.title);
        EntityInsertAdapter.bindText(statement, 5, item.groupName);
        // Whole-number fields such as the create time and task state all go through bindLong.
        statement.bindLong(6, item.downloadCreateTime);
        statement.bindLong(7, item.taskState);
        EntityInsertAdapter.bindText(statement, 8, item.mimeType);
        EntityInsertAdapter.bindText(statement, 9, item.finalUrl);
        statement.bindLong(10, item.errorCode);
        statement.bindLong(11, item.videoType);
        statement.bindLong(12, item.totalTs);
        statement.bindLong(13, item.curTs);
        // speed and percent are the only columns bound as doubles, so they keep fractional values.
        statement.bindDouble(14, item.speed);
        statement.bindDouble(15, item.percent);
        statement.bindLong(16, item.downloadSize);
        statement.bindLong(17, item.totalSize);
        EntityInsertAdapter.bindText(statement, 18, item.fileHash);
        EntityInsertAdapter.bindText(statement, 19, item.saveDir);
        // Flags are stored as 1 or 0, so queries on them compare against integers.
        statement.bindLong(20, item.isCompleted ? 1L : 0L);
        statement.bindLong(21, item.isInDatabase ? 1L : 0L);
        statement.bindLong(22, item.lastUpdateTime);
        EntityInsertAdapter.bindText(statement, 23, item.fileName);
        EntityInsertAdapter.bindText(statement, 24, item.filePath);
        statement.bindLong(25, item.isPaused ? 1L : 0L);
        EntityInsertAdapter.bindText(statement, 26, item.errorMessage);
        // The _id column sits at position 27 in the middle of the list, not first, and its
        // placeholder follows that order.
        EntityInsertAdapter.bindText(statement, 27, item.id);
        EntityInsertAdapter.bindText(statement, 28, item.lineInfo);
        statement.bindLong(29, item.isSecurity ? 1L : 0L);
        statement.bindLong(30, item.fileSize);
        statement.bindLong(31, item.fileDate);
        statement.bindLong(32, item.fileDuration);
    }
}
