/*
 * Runs one prepared RoomSQLiteQuery against the VideoTaskItem table and maps its result according
 * to kind. Kinds 0 and 1 turn every row into a VideoTaskItem list, and other kinds read the first
 * column of the first row as an Integer. TaskDao builds one instance per query, passing itself for
 * the database along with the already bound query. Count kinds release the query after their
 * single run. List kinds keep it bound because LiveData can call them again on every table change,
 * and they release it only in finalize.
 */
package app.store;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.VideoTaskItem;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TaskQueryCallable implements Callable {
    /**
     * TaskDao binds this query before construction, and this class only runs and releases it,
     * never rebinding it.
     */
    public final RoomSQLiteQuery statement;
    // 0 and 1 load task lists, 2 and above load a single integer
    public final int kind;
    public final TaskDao dao0;

    public TaskQueryCallable(TaskDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao0 = dao;
        this.statement = statement;
    }

    public final ArrayList<VideoTaskItem> queryTasks() {
        RoomSQLiteQuery statement;
        TaskDao dao;
        // Both branches pick the same query and DAO, so the rows returned depend only on the SQL
        // bound by TaskDao.
        switch (this.kind) {
            case 0:
                statement = this.statement;
                dao = this.dao0;
                break;
            default:
                statement = this.statement;
                dao = this.dao0;
                break;
        }
        // The cursor is opened without copying and without a cancellation signal, and the finally
        // below closes it whether the mapping succeeds or throws.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        ArrayList<VideoTaskItem> list;
        try {
            // Each column index is looked up by name once, before the loop, so the mapping does
            // not depend on the column order of SELECT *. A missing column throws before any row
            // is read.
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
            int coverPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover_path");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int groupNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_create_time");
            int taskStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "task_state");
            int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
            int finalUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "final_url");
            int errorCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "error_code");
            int videoTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video_type");
            int totalTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_ts");
            int curTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cur_ts");
            int speedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int percentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
            int downloadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_size");
            int totalSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
            int fileHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_hash");
            int saveDirColumn = CursorUtil.getColumnIndexOrThrow(cursor, "save_dir");
            int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int isInDatabaseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_in_database");
            int lastUpdateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int isPausedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_paused");
            int errorMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int lineInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "line_info");
            int isSecurityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_security");
            int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            int fileDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_date");
            int fileDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_duration");
            // getCount sizes the list up front, and a query with no matching rows yields an empty
            // list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoTaskItem item = new VideoTaskItem();
                // Nullable text columns turn SQL NULL into null explicitly. Numeric columns are
                // read directly with getInt, getLong or getFloat, which Android cursors return as
                // 0 for NULL.
                item.url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                item.coverUrl = cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn);
                item.coverPath = cursor.isNull(coverPathColumn) ? null : cursor.getString(coverPathColumn);
                item.setTitle(cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn));
                item.groupName = cursor.isNull(groupNameColumn) ? null : cursor.getString(groupNameColumn);
                item.downloadCreateTime = cursor.getLong(createTimeColumn);
                item.taskState = cursor.getInt(taskStateColumn);
                item.mimeType = cursor.isNull(mimeTypeColumn) ? null : cursor.getString(mimeTypeColumn);
                item.finalUrl = cursor.isNull(finalUrlColumn) ? null : cursor.getString(finalUrlColumn);
                item.errorCode = cursor.getInt(errorCodeColumn);
                item.videoType = cursor.getInt(videoTypeColumn);
                item.totalTs = cursor.getInt(totalTsColumn);
                item.curTs = cursor.getInt(curTsColumn);
                item.speed = cursor.getFloat(speedColumn);
                item.percent = cursor.getFloat(percentColumn);
                item.downloadSize = cursor.getLong(downloadSizeColumn);
                item.totalSize = cursor.getLong(totalSizeColumn);
                item.fileHash = cursor.isNull(fileHashColumn) ? null : cursor.getString(fileHashColumn);
                item.saveDir = cursor.isNull(saveDirColumn) ? null : cursor.getString(saveDirColumn);
                // Flags are stored as integers and any non-zero value reads as true, so 1 gives
                // true and 0 gives false.
                item.isCompleted = cursor.getInt(isCompletedColumn) != 0;
                item.isInDatabase = cursor.getInt(isInDatabaseColumn) != 0;
                item.lastUpdateTime = cursor.getLong(lastUpdateTimeColumn);
                item.setFileName(cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn));
                item.setFilePath(cursor.isNull(filePathColumn) ? null : cursor.getString(filePathColumn));
                item.isPaused = cursor.getInt(isPausedColumn) != 0;
                item.errorMessage = cursor.isNull(errorMessageColumn) ? null : cursor.getString(errorMessageColumn);
                item.setId(cursor.isNull(idColumn) ? null : cursor.getString(idColumn));
                item.setLineInfo(cursor.isNull(lineInfoColumn) ? null : cursor.getString(lineInfoColumn));
                item.isSecurity = cursor.getInt(isSecurityColumn) != 0;
                item.fileSize = cursor.getLong(fileSizeColumn);
                item.fileDate = cursor.getLong(fileDateColumn);
                item.fileDuration = cursor.getLong(fileDurationColumn);
                list.add(item);
            }
        } finally {
            // Only the cursor is closed here; the query stays acquired so that a later LiveData
            // run can execute it again.
            cursor.close();
        }
        return list;
    }

    public final Integer queryInteger() {
        // result stays null and is what is returned when the query yields no row or a NULL first
        // column.
        Integer result = null;
        RoomSQLiteQuery statement = this.statement;
        TaskDao dao = this.dao0;
        // Both branches run identical steps, so the kind only records which DAO method built the
        // query.
        switch (this.kind) {
            case 2: {
                Cursor cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    // COUNT(*) always produces one row, so three rows named "a.mp4" give Integer
                    // 3, and no match gives 0 rather than null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    // Releasing right after the single run hands the query back to Room, so this
                    // instance must not be run again afterwards.
                    statement.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 return an ArrayList and every other kind returns an Integer, so the kind
        // chosen by the caller decides the type it receives.
        switch (this.kind) {
            case 0:
                return queryTasks();
            case 1:
                return queryTasks();
            case 2:
                return queryInteger();
            default:
                return queryInteger();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only list kinds release the query here, because it outlives each of their runs. Count
        // kinds already released it in queryInteger and just fall through to the superclass.
        switch (this.kind) {
            case 0:
                statement.release();
                return;
            case 1:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
