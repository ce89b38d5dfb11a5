/*
 * Provides the data access for HistoryItem rows, serving both browsing history and bookmarks,
 * which are told apart by the isBookmark column. Insert, delete and clearHistory are blocking
 * writes, each wrapped in its own transaction. Trim is a suspending write run through
 * CoroutinesRoom. The two list queries share one SQL text and return LiveData that Room re-queries
 * whenever the HistoryItem table changes. All statements and adapters are built once in the
 * constructor and reused for the life of the DAO.
 */
package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.HistoryItem;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertHistory;
    public final EntityUpsertAdapter deleteHistory;
    public final HistoryDeleteQuery clearUnbookmarked;
    public final HistoryDeleteQuery trimHistory;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertHistory = new EntityInsertAdapter(this, database, 7);
        this.deleteHistory = new EntityUpsertAdapter(this, database, 2);
        // Variant 0 of HistoryDeleteQuery deletes the non-bookmark rows. Variant 1 deletes the
        // oldest rows up to a bound limit.
        this.clearUnbookmarked = new HistoryDeleteQuery(database, 0);
        this.trimHistory = new HistoryDeleteQuery(database, 1);
    }

    public void insert(HistoryItem item) {
        // This is a blocking call. The assertion makes Room refuse it when it is called from
        // inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertHistory.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(HistoryItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The delete is routed through the adapter named deleteHistory, inside the same
            // begin/success/end pattern that insert uses.
            deleteHistory.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void clearHistory() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the shared pool even if the transaction cannot start.
        SupportSQLiteStatement statement = clearUnbookmarked.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearUnbookmarked.release(statement);
        }
    }

    public Object trim(int limit, Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom run TrimHistoryCallable inside a transaction, off the
        // caller's thread. The caller suspends until the delete finishes.
        return CoroutinesRoom.execute(database, true, new TrimHistoryCallable(this, limit), continuation);
    }

    /** Visited pages whose title or url contains the search text, newest first. */
    public LiveData<List<HistoryItem>> getHistory(String search) {
        return queryItems(false, search, 0);
    }

    /** Bookmarks whose title or url contains the search text, newest first. */
    public LiveData<List<HistoryItem>> getBookmarks(String search) {
        return queryItems(true, search, 1);
    }

    /**
     * The variant selects the HistoryQueryCallable branch, and both 0 and 1 map the rows into
     * HistoryItem lists. A search such as "news" becomes the pattern '%news%' on both title and
     * url. An empty search matches every row of that kind. Any % or _ typed by the user acts as a
     * LIKE wildcard.
     */
    private LiveData<List<HistoryItem>> queryItems(boolean isBookmark, String search, int variant) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE isBookmark = ? AND (title LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%') ORDER BY datetime DESC", 3);
        // SQLite has no boolean type, so true is bound as 1 and false as 0, matching the stored
        // isBookmark values.
        query.bindLong(1, isBookmark ? 1L : 0L);
        query.bindString(2, search);
        query.bindString(3, search);
        // The query object is kept by the callable and run again on every invalidation of
        // HistoryItem. For that reason it is not released here but in the callable's finalize.
        return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, query, variant));
    }
}
