package app.store;

import androidx.room.RoomDatabase;
import java.util.List;
import model.AdHost;

/**
 * The AdHost statements: a plain insert and an insert-or-replace for lists.
 */
public final class WebTabDao_Impl implements WebTabDao {
    public final RoomDatabase database;
    public final AdHostInsertAdapter insertHost;
    public final AdHostInsertAdapter replaceHosts;

    public WebTabDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertHost = new AdHostInsertAdapter(database, 0);
        this.replaceHosts = new AdHostInsertAdapter(database, 1);
    }

    @Override
    public void insert(AdHost host) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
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
            replaceHosts.insert(hosts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
