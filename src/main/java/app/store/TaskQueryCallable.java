package app.store;

import J1.G_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.VideoTaskItem;
import r8.j_2;
import x8.D_2;

/**
 * kind picks the work: 0 and 1 return a task list, any other value returns one Integer. For kinds
 * 0 and 1 the statement is released only in finalize, so call() can run again. For other kinds it
 * is released after every query.
 */
public final class TaskQueryCallable implements Callable {
    public final G_2 statement;
    // 0 and 1 load task lists, 2 and above load a single integer
    public final int kind;
    public final TaskDao dao0;

    public TaskQueryCallable(TaskDao dao, G_2 statement, int kind) {
        this.kind = kind;
        this.dao0 = dao;
        this.statement = statement;
    }

    public final ArrayList<VideoTaskItem> queryTasks() {
        G_2 statement;
        TaskDao dao;
        // Both branches pick the same fields, so kinds 0 and 1 share one row mapping and differ
        // only in the statement passed in.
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
        // The statement is not released here, unlike queryInteger, because finalize releases it
        // for kinds 0 and 1.
        Cursor cursor = D_2.y(dao.database, statement, false);
        ArrayList<VideoTaskItem> list;
        try {
            // Column indexes are resolved once, before the loop, and reused for every row.
            int urlColumn = j_2.o(cursor, "url");
            int coverUrlColumn = j_2.o(cursor, "cover_url");
            int coverPathColumn = j_2.o(cursor, "cover_path");
            int titleColumn = j_2.o(cursor, "title");
            int groupNameColumn = j_2.o(cursor, "group_name");
            int createTimeColumn = j_2.o(cursor, "download_create_time");
            int taskStateColumn = j_2.o(cursor, "task_state");
            int mimeTypeColumn = j_2.o(cursor, "mime_type");
            int finalUrlColumn = j_2.o(cursor, "final_url");
            int errorCodeColumn = j_2.o(cursor, "error_code");
            int videoTypeColumn = j_2.o(cursor, "video_type");
            int totalTsColumn = j_2.o(cursor, "total_ts");
            int curTsColumn = j_2.o(cursor, "cur_ts");
            int speedColumn = j_2.o(cursor, "speed");
            int percentColumn = j_2.o(cursor, "percent");
            int downloadSizeColumn = j_2.o(cursor, "download_size");
            int totalSizeColumn = j_2.o(cursor, "total_size");
            int fileHashColumn = j_2.o(cursor, "file_hash");
            int saveDirColumn = j_2.o(cursor, "save_dir");
            int isCompletedColumn = j_2.o(cursor, "is_completed");
            int isInDatabaseColumn = j_2.o(cursor, "is_in_database");
            int lastUpdateTimeColumn = j_2.o(cursor, "last_update_time");
            int fileNameColumn = j_2.o(cursor, "file_name");
            int filePathColumn = j_2.o(cursor, "file_path");
            int isPausedColumn = j_2.o(cursor, "is_paused");
            int errorMessageColumn = j_2.o(cursor, "error_message");
            int idColumn = j_2.o(cursor, "_id");
            int lineInfoColumn = j_2.o(cursor, "line_info");
            int isSecurityColumn = j_2.o(cursor, "is_security");
            int fileSizeColumn = j_2.o(cursor, "file_size");
            int fileDateColumn = j_2.o(cursor, "file_date");
            int fileDurationColumn = j_2.o(cursor, "file_duration");
            // Sized to the row count. No rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoTaskItem item = new VideoTaskItem();
                // Text columns go through isNull so SQL NULL stays null. Numeric columns have no
                // such check, and Android's SQLite cursor reads NULL there as 0.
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
                // Flags are stored as integers, and any nonzero value is true, so 2 reads as true.
                item.isCompleted = cursor.getInt(isCompletedColumn) != 0;
                item.isInDatabase = cursor.getInt(isInDatabaseColumn) != 0;
                item.lastUpdateTime = cursor.getLong(lastUpdateTimeColumn);
                item.setFileName(cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn));
                item.setFilePath(cursor.isNull(filePathColumn) ? null : cursor.getString(filePathColumn));
                item.isPaused = cursor.getInt(isPausedColumn) != 0;
                item.errorMessage = cursor.isNull(errorMessageColumn) ? null : cursor.getString(errorMessageColumn);
                // _id is read as a string and may be null.
                item.setId(cursor.isNull(idColumn) ? null : cursor.getString(idColumn));
                item.setLineInfo(cursor.isNull(lineInfoColumn) ? null : cursor.getString(lineInfoColumn));
                item.isSecurity = cursor.getInt(isSecurityColumn) != 0;
                item.fileSize = cursor.getLong(fileSizeColumn);
                item.fileDate = cursor.getLong(fileDateColumn);
                item.fileDuration = cursor.getLong(fileDurationColumn);
                list.add(item);
            }
        } finally {
            // The cursor is closed even if a lookup or read throws, and in that case no list is
            // returned.
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when there is no row or the first column is NULL. A count of 0 returns 0, not
     * null.
     */
    public final Integer queryInteger() {
        Integer result = null;
        G_2 statement = this.statement;
        TaskDao dao = this.dao0;
        // Both branches run the same query, so kind only matters to call() and finalize.
        switch (this.kind) {
            case 2: {
                Cursor cursor = D_2.y(dao.database, statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    // This runs after the cursor is closed and whether or not the read threw.
                    statement.release();
                }
            }
            default: {
                Cursor cursor = D_2.y(dao.database, statement, false);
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
        // Any kind other than 0 or 1, negatives included, goes to queryInteger.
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
        // Only kinds 0 and 1 release here, since other kinds already released in queryInteger. For
        // kinds 0 and 1 super.finalize is not called.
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
