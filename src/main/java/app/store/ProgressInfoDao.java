/*
 * Builds the ProgressInfo insert and upsert adapters once, on the database it holds;
 * ProgressQueryCallable runs its query through this same database field.
 */
package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/**
 * Holds the ProgressInfo statements, all built on the database passed in.
 */
public final class ProgressInfoDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpsertAdapter updateAdapter;

    public ProgressInfoDao(RoomDatabase database) {
        this.database = database;
        // Both adapters are given this DAO and the same database.
        this.insertAdapter = new EntityInsertAdapter(this, database, 8);
        this.updateAdapter = new EntityUpsertAdapter(this, database, 3);
    }
}
