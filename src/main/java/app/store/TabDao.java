/*
 * Implements TabStore on top of a Room database for the TabModel table. Blocking insert and delete
 * each wrap one adapter call in their own transaction. The suspending writes pass a Callable to
 * CoroutinesRoom that runs one of three shared TabModelUpdateQuery statements. Reads go through
 * TabQueryCallable, either once through a coroutine or continuously as LiveData. insertTab and
 * upsertTab hand off to extension functions in TabStoreKt, with insertTab running inside a
 * suspending Room transaction.
 */
package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.tabs.StreamInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import tabstore.TabStoreKt;

public final class TabDao implements TabStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertTab;
    public final EntityUpsertAdapter deleteTab;
    public final TabModelUpdateQuery updateTabRow;
    public final TabModelUpdateQuery clearSelection;
    public final TabModelUpdateQuery deleteAllTabs;

    public TabDao(RoomDatabase database) {
        this.database = database;
        this.insertTab = new EntityInsertAdapter(this, database, 9);
        this.deleteTab = new EntityUpsertAdapter(this, database, 4);
        // The three statement variants are 0, which updates one tab by id, 1, which clears the
        // selection, and 2, which deletes every row. The callables reach them through these
        // fields.
        this.updateTabRow = new TabModelUpdateQuery(database, 0);
        this.clearSelection = new TabModelUpdateQuery(database, 1);
        this.deleteAllTabs = new TabModelUpdateQuery(database, 2);
    }

    @Override
    public void insert(StreamInfo tab) {
        // These are blocking calls. The assertion stops them from being used inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertTab.insert(tab);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(StreamInfo tab) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteTab.handle(tab);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateTab(String url, String id, boolean isSelected, byte[] favicon, Continuation<? super Unit> continuation) {
        // The argument order here (url, id, isSelected, favicon) differs from that of insertTab.
        // The callable binds them into the UPDATE in the order url, selection, favicon, id.
        return CoroutinesRoom.execute(database, true, new UpdateTabCallable(this, url, id, isSelected, favicon), continuation);
    }

    @Override
    public Object clearSelection(Continuation<? super Unit> continuation) {
        // ClearTabsCallable variant 0 runs the clearSelection statement, and variant 1 below runs
        // deleteAllTabs. Both run inside a transaction.
        return CoroutinesRoom.execute(database, true, new ClearTabsCallable(this, 0), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ClearTabsCallable(this, 1), continuation);
    }

    @Override
    public Object getActiveTab(Continuation continuation) {
        // This reads at most one row with _is_selected = 1. If several tabs are flagged, which one
        // is returned depends on SQLite's row order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TabModel WHERE _is_selected = ? LIMIT 1", 1);
        query.bindLong(1, 1L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The transaction flag is false because this is a read. The cancellation signal lets a
        // cancelled coroutine abort the query. The callable returns a StreamInfo, or null when no
        // tab is selected.
        return CoroutinesRoom.execute(database, false, signal, new TabQueryCallable(this, query, 0), continuation);
    }

    @Override
    public LiveData<List<StreamInfo>> getTabs() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TabModel", 0);
        // The LiveData re-queries on every change to TabModel. The query is released only when
        // TabQueryCallable variant 1 is finalized.
        return (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"TabModel"}, false, new TabQueryCallable(this, query, 1));
    }

    @Override
    public Object insertTab(String url, String id, byte[] favicon, boolean isSelected, Continuation continuation) {
        // withTransaction runs TabStoreKt.insertTab inside one suspending transaction, so
        // everything it writes commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, new TabInsertLambda(this, url, id, isSelected, favicon), continuation);
    }

    @Override
    public Object upsertTab(StreamInfo tab, Continuation<? super Unit> continuation) {
        // The upsert logic lives in TabStoreKt. This DAO is passed as the store it works against.
        return TabStoreKt.upsertTab(this, tab, continuation);
    }
}
