package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/**
 * Holds the ProgressInfo statements, all built on the database passed in.
 */
public final class AdHostDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertHost;
    public final EntityUpsertAdapter updateHost;

    public AdHostDao(RoomDatabase videoAdapter) {
        this.database = videoAdapter;
        this.insertHost = new EntityInsertAdapter(this, videoAdapter, 8);
        this.updateHost = new EntityUpsertAdapter(this, videoAdapter, 3);
    }
}
