/*
 * Supplies Room with the SQL and the parameter binding used to write AdHost rows, which have a
 * single host column. The variant fixed at construction chooses between a plain INSERT, which
 * leaves conflicts to SQLite's default abort, and an INSERT OR REPLACE. Room calls createQuery to
 * compile the statement, then calls bind once per entity before running it, so the two methods
 * must agree on the single placeholder.
 */
package app.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import model.AdHost;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdHostInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 selects the plain insert, any other value the insert-or-replace statement
    public final int variant;

    public AdHostInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        // The text returned here is compiled by Room and reused, so the variant must not change
        // afterwards, which the final field ensures.
        switch (this.variant) {
            case 0:
                return "INSERT INTO `AdHost` (`host`) VALUES (?)";
            default:
                return "INSERT OR REPLACE INTO `AdHost` (`host`) VALUES (?)";
        }
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Every path through the nested switches ends the same way: the entity's host goes into
        // placeholder 1, or SQL NULL when host is null, and the method returns.
        switch (this.variant) {
            case 0:
                // The untyped entity must be an AdHost; any other object fails here with a
                // ClassCastException before anything is bound.
                AdHost adHost = (AdHost) obj;
                switch (this.variant) {
                    case 0:
                        String host = adHost.host;
                        // A null host is bound as NULL rather than skipped, so placeholder 1 never
                        // keeps a value left over from an earlier bind.
                        if (host == null) {
                            sqliteStatement.bindNull(1);
                            return;
                        } else {
                            sqliteStatement.bindString(1, host);
                            return;
                        }
                    default:
                        String hostName = adHost.host;
                        if (hostName == null) {
                            sqliteStatement.bindNull(1);
                            return;
                        } else {
                            sqliteStatement.bindString(1, hostName);
                            return;
                        }
                }
            default:
                AdHost adHostEntity = (AdHost) obj;
                switch (this.variant) {
                    case 0:
                        String host = adHostEntity.host;
                        if (host == null) {
                            sqliteStatement.bindNull(1);
                            return;
                        } else {
                            sqliteStatement.bindString(1, host);
                            return;
                        }
                    default:
                        String hostName = adHostEntity.host;
                        if (hostName == null) {
                            sqliteStatement.bindNull(1);
                            return;
                        } else {
                            sqliteStatement.bindString(1, hostName);
                            return;
                        }
                }
        }
    }
}
