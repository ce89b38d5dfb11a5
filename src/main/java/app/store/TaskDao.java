/*
 * Implements VideoTaskItemDao over a Room database. Inserts and deletes go through adapters, field
 * updates go through three reusable TaskUpdateStatement instances, and reads go through
 * TaskQueryCallable. Blocking calls (insert, delete, unlockAll) run their own transaction on the
 * caller's thread. updateSecurity, updateFileName and the two count methods take a Continuation
 * and return through CoroutinesRoom. The two list queries return LiveData that re-runs its
 * TaskQueryCallable whenever the VideoTaskItem table is invalidated. The statement fields are
 * shared across calls, so each use acquires one and releases it again.
 */
package app.store;

import adapters.DeletionAdapter;
import adapters.InsertionAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.VideoTaskItem;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TaskDao implements VideoTaskItemDao {
    /**
     * The callables read this field directly to open their own transactions, so it must stay the
     * database this DAO was built with.
     */
    public final RoomDatabase database;
    public final InsertionAdapter insertion;
    public final DeletionAdapter deletionAdapter;
    public final TaskUpdateStatement setSecurityStatement;
    public final TaskUpdateStatement setFileNameStatement;
    public final TaskUpdateStatement setSecurityZeroStatement;

    public TaskDao(RoomDatabase database) {
        this.database = database;
        this.insertion = new InsertionAdapter(this, database, 10);
        this.deletionAdapter = new DeletionAdapter(this, database, 5);
        // Each kind must match TaskUpdateStatement.createQuery: 0 sets is_security by id, 1 sets
        // file name and path by id, 2 clears is_security everywhere.
        this.setSecurityStatement = new TaskUpdateStatement(database, 0);
        this.setFileNameStatement = new TaskUpdateStatement(database, 1);
        this.setSecurityZeroStatement = new TaskUpdateStatement(database, 2);
    }

    @Override
    public void insert(VideoTaskItem item) {
        // Rejects a blocking call made from inside a suspending Room transaction. The transaction
        // then wraps the adapter work so that a failure rolls it back, because
        // setTransactionSuccessful is reached only when insert returns normally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertion.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(VideoTaskItem item) {
        // Same pattern as insert: the delete commits only if handle returns without throwing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSecurity(boolean isSecurity, String id, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable in a transaction, and FlagUpdateCallable
        // begins its own transaction as well, which nests inside that one.
        return CoroutinesRoom.execute(database, true, new FlagUpdateCallable(this, isSecurity, id), continuation);
    }

    @Override
    public Object updateFileName(String fileName, String filePath, String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateFileNameCallable(this, fileName, filePath, id), continuation);
    }

    @Override
    public void unlockAll() {
        database.assertNotSuspendingTransaction();
        // Nothing is bound because the kind-2 query has no placeholders and clears is_security on
        // every row.
        SupportSQLiteStatement statement = setSecurityZeroStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            setSecurityZeroStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<VideoTaskItem>> getSecureVideos() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoTaskItem WHERE is_security = ? ORDER BY file_date DESC", 1);
        // Binding 1 returns only rows with is_security = 1, newest file_date first.
        query.bindLong(1, 1L);
        // The LiveData watches the VideoTaskItem table and runs kind 0 of TaskQueryCallable on
        // each change, so the bound query must stay usable between runs.
        return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"VideoTaskItem"}, false, new TaskQueryCallable(this, query, 0));
    }

    @Override
    public LiveData<List<VideoTaskItem>> getVideos(String search) {
        // For example, the search "cat" builds the pattern '%cat%', which matches a file_name such
        // as "my_cat.mp4". Rows whose file_name is NULL never match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoTaskItem WHERE is_security = ? AND file_name LIKE '%' || ? || '%' ORDER BY file_date DESC", 2);
        query.bindLong(1, 0L);
        query.bindString(2, search);
        return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"VideoTaskItem"}, false, new TaskQueryCallable(this, query, 1));
    }

    @Override
    public Object countName(String fileName, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VideoTaskItem WHERE file_name = ?", 1);
        query.bindString(1, fileName);
        // The query runs with no transaction and with a cancellation signal, so cancelling the
        // coroutine can stop it. Kind 2 yields the count as an Integer.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new TaskQueryCallable(this, query, 2), continuation);
    }

    @Override
    public Object countImageName(String fileName, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VideoTaskItem WHERE file_name = ? AND mime_type LIKE ?", 2);
        query.bindString(1, fileName);
        // The pattern 'image%' keeps only MIME types that start with image, such as image/png, so
        // non-image rows with the same name are not counted.
        query.bindString(2, "image%");
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new TaskQueryCallable(this, query, 3), continuation);
    }
}
