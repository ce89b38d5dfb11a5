package app.privatevideo.coroutines;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.VideoTaskItem;
import app.tasks.VideoTaskRepository;
import app.store.TaskDao;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

/**
 * Coroutine body that deletes every task row whose file path no longer exists on disk, using the
 * repository of the given view model.
 */
public final class PruneMissingVideos extends SuspendLambda implements Function2 {
    public final PrivateVideoViewModel viewModel;

    public PruneMissingVideos(PrivateVideoViewModel model, i8.Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final i8.Continuation create(Object value, i8.Continuation continuation) {
        // The incoming value is ignored; each run gets a fresh instance that shares only the view
        // model.
        return new PruneMissingVideos(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs its body straight through; whatever invokeSuspend
        // returns is discarded and unit is always returned.
        PruneMissingVideos coroutine = (PruneMissingVideos) this.create((CoroutineScope) p1, (i8.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        PrivateVideoViewModel model = this.viewModel;
        TaskDao dao = (TaskDao) model.repository.videoTaskItemDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoTaskItem", 0);
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        // The finally block closes the cursor and releases the query even when reading a row
        // throws, so neither is left open.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<VideoTaskItem> allVideos;
        try {
            // Column indices are looked up by name once, before the loop, so the mapping does not
            // depend on the column order SELECT * returns.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
            int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_path");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_create_time");
            int taskStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_state");
            int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
            int finalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "final_url");
            int errorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_code");
            int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_type");
            int totalTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_ts");
            int curTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cur_ts");
            int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
            int downloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_size");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
            int fileHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_hash");
            int saveDirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "save_dir");
            int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int inDatabaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_in_database");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int pausedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_paused");
            int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int lineInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "line_info");
            int securityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_security");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            int fileDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_date");
            int fileDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_duration");
            // Sized to the row count up front; an empty table yields an empty list and nothing is
            // deleted.
            allVideos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoTaskItem item = new VideoTaskItem();
                // Text columns go through isNull so a SQL NULL stays null; numeric columns below
                // are read with no null check.
                item.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                item.coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                item.coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                item.groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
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
                // Integer flag columns become booleans: any nonzero value is true.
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
            cursor.close();
            query.release();
        }
        // Collects only rows whose file is gone; a row whose file still exists is kept untouched.
        final ArrayList<VideoTaskItem> list = new ArrayList<>();
        for (VideoTaskItem next : allVideos) {
            final String filePath = next.filePath;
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
            // beginTransaction and endTransaction bracket all the deletes, setTransactionSuccessful is
            // reached only if every delete succeeded, and endTransaction runs either way.
            deleteDatabase.beginTransaction();
            try {
                androidx.room.EntityDeletionOrUpdateAdapter<VideoTaskItem> deletionAdapter = deleteDao.deletionAdapter;
                deletionAdapter.handleMultiple(list);
                deleteDatabase.setTransactionSuccessful();
            } finally {
                deleteDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
