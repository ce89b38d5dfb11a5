/*
 * Deletes from the VideoTaskItem table each row whose file_path is null or names a file that no
 * longer exists on disk. invokeSuspend reads every row through the view model's repository DAO
 * with a raw Room query and maps each cursor row to a VideoTaskItem. It then keeps the items whose
 * file is missing and removes them in one database transaction through the DAO's deletion adapter.
 * create builds a fresh instance bound to the same view model, and invoke runs create and then
 * invokeSuspend. The whole run is blocking work on the calling thread, with no point inside
 * invokeSuspend where it suspends.
 */
package app.privatevideo.coroutines;

import kotlin.jvm.functions.Function2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.VideoTaskItem;
import app.tasks.VideoTaskRepository;
import app.store.TaskDao;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

import kotlin.Unit;

import k3.e0_2;

import java.io.File;
import java.util.ArrayList;

public final class PruneMissingVideos extends k8.i_2 implements Function2<Object, Object, Object> {
    /**
     * Its repository supplies the DAO used for both the read and the delete.
     */
    public final PrivateVideoViewModel viewModel;

    public PruneMissingVideos(PrivateVideoViewModel model, i8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final i8.e_2 create(Object value, i8.e_2 continuation) {
        return new PruneMissingVideos(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance through create and runs it to completion; the value
        // from invokeSuspend is discarded and Unit returned.
        PruneMissingVideos coroutine = (PruneMissingVideos) this.create(p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        e0_2.T0(value);
        PrivateVideoViewModel model = this.viewModel;
        TaskDao dao = (TaskDao) model.repository.videoTaskItemDao;
        // The query takes no bind arguments, hence the argument count of 0; it is released in the
        // finally block together with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoTaskItem", 0);
        RoomDatabase database = dao.database;
        // Room throws here if the current thread is inside a suspending transaction, so this
        // blocking read must not be started from one.
        database.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the read cannot be cancelled part way; the cursor
        // must be closed once mapping is done.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<VideoTaskItem> allVideos;
        try {
            // Each column index is resolved once from the cursor and its column name before the
            // loop, then reused for every row.
            int urlIndex = r8.j_2.o(cursor, "url");
            int coverUrlIndex = r8.j_2.o(cursor, "cover_url");
            int coverPathIndex = r8.j_2.o(cursor, "cover_path");
            int titleIndex = r8.j_2.o(cursor, "title");
            int groupNameIndex = r8.j_2.o(cursor, "group_name");
            int createTimeIndex = r8.j_2.o(cursor, "download_create_time");
            int taskStateIndex = r8.j_2.o(cursor, "task_state");
            int mimeTypeIndex = r8.j_2.o(cursor, "mime_type");
            int finalUrlIndex = r8.j_2.o(cursor, "final_url");
            int errorCodeIndex = r8.j_2.o(cursor, "error_code");
            int videoTypeIndex = r8.j_2.o(cursor, "video_type");
            int totalTsIndex = r8.j_2.o(cursor, "total_ts");
            int curTsIndex = r8.j_2.o(cursor, "cur_ts");
            int speedIndex = r8.j_2.o(cursor, "speed");
            int percentIndex = r8.j_2.o(cursor, "percent");
            int downloadSizeIndex = r8.j_2.o(cursor, "download_size");
            int totalSizeIndex = r8.j_2.o(cursor, "total_size");
            int fileHashIndex = r8.j_2.o(cursor, "file_hash");
            int saveDirIndex = r8.j_2.o(cursor, "save_dir");
            int completedIndex = r8.j_2.o(cursor, "is_completed");
            int inDatabaseIndex = r8.j_2.o(cursor, "is_in_database");
            int lastUpdateIndex = r8.j_2.o(cursor, "last_update_time");
            int fileNameIndex = r8.j_2.o(cursor, "file_name");
            int filePathIndex = r8.j_2.o(cursor, "file_path");
            int pausedIndex = r8.j_2.o(cursor, "is_paused");
            int errorMessageIndex = r8.j_2.o(cursor, "error_message");
            int idIndex = r8.j_2.o(cursor, "_id");
            int lineInfoIndex = r8.j_2.o(cursor, "line_info");
            int securityIndex = r8.j_2.o(cursor, "is_security");
            int fileSizeIndex = r8.j_2.o(cursor, "file_size");
            int fileDateIndex = r8.j_2.o(cursor, "file_date");
            int fileDurationIndex = r8.j_2.o(cursor, "file_duration");
            // Presized to the row count; an empty table gives an empty list, and then nothing is
            // deleted.
            allVideos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoTaskItem item = new VideoTaskItem();
                // Text columns are checked with isNull first, so an SQL NULL reaches the item as a
                // Java null.
                item.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                item.coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                item.coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                item.groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                // Numeric columns are read directly, without a null check.
                item.downloadCreateTime = cursor.getLong(createTimeIndex);
                item.taskState = cursor.getInt(taskStateIndex);
                item.mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                item.finalUrl = cursor.isNull(finalUrlIndex) ? null : cursor.getString(finalUrlIndex);
                item.errorCode = cursor.getInt(errorCodeIndex);
                item.videoType = cursor.getInt(videoTypeIndex);
                item.totalTs = cursor.getInt(totalTsIndex);
                item.curTs = cursor.getInt(curTsIndex);
                item.speed = cursor.getFloat(speedIndex);
                item.percent = cursor.getFloat(percentIndex);
                item.downloadSize = cursor.getLong(downloadSizeIndex);
                item.totalSize = cursor.getLong(totalSizeIndex);
                item.fileHash = cursor.isNull(fileHashIndex) ? null : cursor.getString(fileHashIndex);
                item.saveDir = cursor.isNull(saveDirIndex) ? null : cursor.getString(saveDirIndex);
                // Boolean flags are stored as integers: any nonzero value reads as true, 0 as
                // false.
                item.isCompleted = cursor.getInt(completedIndex) != 0;
                item.isInDatabase = cursor.getInt(inDatabaseIndex) != 0;
                item.lastUpdateTime = cursor.getLong(lastUpdateIndex);
                item.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                item.setFilePath(cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex));
                item.isPaused = cursor.getInt(pausedIndex) != 0;
                item.errorMessage = cursor.isNull(errorMessageIndex) ? null : cursor.getString(errorMessageIndex);
                item.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                item.setLineInfo(cursor.isNull(lineInfoIndex) ? null : cursor.getString(lineInfoIndex));
                item.isSecurity = cursor.getInt(securityIndex) != 0;
                item.fileSize = cursor.getLong(fileSizeIndex);
                item.fileDate = cursor.getLong(fileDateIndex);
                item.fileDuration = cursor.getLong(fileDurationIndex);
                allVideos.add(item);
            }
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the query handed back
            // to Room in every case.
            cursor.close();
            query.release();
        }
        // Items to delete. Example: rows with paths a.mp4 (present), b.mp4 (deleted from disk) and
        // one null path give a list of two, b.mp4 and the null-path row.
        final ArrayList<VideoTaskItem> list = new ArrayList<>();
        for (VideoTaskItem next : allVideos) {
            final String filePath = next.filePath;
            // The null check comes first, so a File is never built from a null path.
            if (filePath == null || !new File(filePath).exists()) {
                list.add(next);
            }
        }
        // With nothing missing, no transaction is opened at all.
        if (!list.isEmpty()) {
            VideoTaskRepository repository = model.repository;
            TaskDao deleteDao = (TaskDao) repository.videoTaskItemDao;
            RoomDatabase deleteDatabase = deleteDao.database;
            deleteDatabase.assertNotSuspendingTransaction();
            // One transaction brackets all the deletes; it is marked successful only if every
            // delete succeeded, and endTransaction() runs either way.
            deleteDatabase.beginTransaction();
            try {
                androidx.room.EntityDeletionOrUpdateAdapter<VideoTaskItem> deletionAdapter = deleteDao.deletionAdapter;
                // The statement is released in the finally below, so it returns to the adapter
                // even if a delete throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = deletionAdapter.acquire();
                try {
                    for (Object entity : list) {
                        // Items are deleted one by one, all inside the transaction opened above.
                        deletionAdapter.handle((VideoTaskItem) entity);
                    }
                } finally {
                    deletionAdapter.release(statement);
                }
                deleteDatabase.setTransactionSuccessful();
            } finally {
                deleteDatabase.endTransaction();
            }
        }
        // Unit is returned whether or not any row was deleted.
        return Unit.INSTANCE;
    }
}
