package app.store;

import adapters.EntityInsertAdapter;
import adapters.EntityUpsertAdapter;
import database.AppLog;
import database.VideoAdapter;

/**
 * Holds the ad-host statements, all built on the database passed in.
 */
public final class AdHostDao {
    public final VideoAdapter database;
    /**
     * Field initializer, so it is created before the constructor body runs.
     */
    public final AppLog sessionLock = new AppLog(13);
    public final EntityInsertAdapter insertHost;
    public final EntityUpsertAdapter deleteHosts;

    public AdHostDao(VideoAdapter videoAdapter) {
        this.database = videoAdapter;
        this.insertHost = new EntityInsertAdapter(this, videoAdapter, 8);
        this.deleteHosts = new EntityUpsertAdapter(this, videoAdapter, 3);
    }
}
