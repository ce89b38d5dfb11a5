/*
 * Runs the AdHost statements through Room: each write wraps one adapter call in a transaction, and
 * the read maps each row's host column to an AdHost.
 */
package app.store;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import model.AdHost;

/**
 * The AdHost statements: a plain insert, an insert-or-replace for lists, and the list of all hosts.
 */
public final class AdHostDao_Impl implements AdHostDao {
    public final RoomDatabase database;
    public final AdHostInsertAdapter insertHost;
    public final AdHostInsertAdapter replaceHosts;

    public AdHostDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertHost = new AdHostInsertAdapter(database, 0);
        this.replaceHosts = new AdHostInsertAdapter(database, 1);
    }

    @Override
    public void insert(AdHost host) {
        // Room checks that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            insertHost.insert(host);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<AdHost> hosts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway leaves none of it
            // stored.
            replaceHosts.insert(hosts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<AdHost> getAll() {
        // The query takes no arguments; it is returned to Room's pool by release in the finally
        // block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdHost", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A missing host column throws here; the cursor is still closed and the query
            // released. An empty table gives an empty list.
            int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
            List<AdHost> hosts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                hosts.add(new AdHost(cursor.getString(hostIndex)));
            }
            return hosts;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
