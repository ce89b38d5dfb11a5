/*
 * Room database implementation for schema version 1. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and opens the five tables in TABLES and stamps the identity hash
 * that Room checks on open. The same TABLES array drives the invalidation tracker and
 * clearAllTables. Each DAO getter creates its DAO on first call under the instance lock and
 * returns that one instance afterwards.
 */
package com.tallelio.videodownloader.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.store.ProgressInfoDao;
import app.store.HistoryDao;
import app.store.TabDao;
import app.store.TabStore;
import app.store.TaskDao;
import app.store.VideoTaskItemDao;
import app.store.AdHostDao;
import app.store.AdHostDao_Impl;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation Room.databaseBuilder loads for AppDatabase: schema version 1 with the five
 * tables, and one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO built under the lock by one thread is seen fully built by threads
     * that read the field without locking.
     */
    private volatile ProgressInfoDao _progressInfoDao;
    private volatile HistoryDao _historyDao;
    private volatile TabDao _tabDao;
    private volatile AdHostDao _adHostDao;
    private volatile TaskDao _taskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version; a file with another version goes through Room's migration path
        // instead of createAllTables.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` TEXT NOT NULL, `title` TEXT, `url` TEXT, `datetime` INTEGER NOT NULL, `isBookmark` INTEGER NOT NULL, `favicon` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TabModel` (`_id` TEXT NOT NULL, `_url` TEXT, `_is_selected` INTEGER NOT NULL, `_favicon` BLOB, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoTaskItem` (`url` TEXT, `cover_url` TEXT, `cover_path` TEXT, `title` TEXT, `group_name` TEXT, `download_create_time` INTEGER NOT NULL, `task_state` INTEGER NOT NULL, `mime_type` TEXT, `final_url` TEXT, `error_code` INTEGER NOT NULL, `video_type` INTEGER NOT NULL, `total_ts` INTEGER NOT NULL, `cur_ts` INTEGER NOT NULL, `speed` REAL NOT NULL, `percent` REAL NOT NULL, `download_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `file_hash` TEXT, `save_dir` TEXT, `is_completed` INTEGER NOT NULL, `is_in_database` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `file_name` TEXT, `file_path` TEXT, `is_paused` INTEGER NOT NULL, `error_message` TEXT, `_id` TEXT NOT NULL, `line_info` TEXT, `is_security` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_date` INTEGER NOT NULL, `file_duration` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressInfo` (`id` TEXT NOT NULL, `videoUrl` TEXT, `videoId` INTEGER NOT NULL, `isM3u8` INTEGER NOT NULL, `status` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `fragmentCount` INTEGER NOT NULL, `fragmentIndex` INTEGER NOT NULL, `statusLine` TEXT, `isLive` INTEGER NOT NULL, `videoItem` TEXT, PRIMARY KEY(`id`))");
                // host is the primary key, so each blocked host is stored at most once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AdHost` (`host` TEXT NOT NULL, PRIMARY KEY(`host`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; RoomOpenHelper compares it with IDENTITY_HASH
                // each time the file is opened and throws on a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs on destructive migration: every table in TABLES is dropped before the
                // registered callbacks are told.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is null when no callbacks were added to the builder.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs once after createAllTables on a newly created file, so callbacks see empty
            // tables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and invalidation tracker are set up before callbacks run, so
                // queries a callback makes go through a ready tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without inspecting db, so a migrated file is
                // accepted as it is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the builder configuration; a null name gives an in-memory
        // database.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Must equal the hash stored in room_master_table of an existing file, or opening that file
     * fails.
     */
    static final String IDENTITY_HASH = "5b1f0c7e2a9d4e3b8c6f1a2d3e4f5a6b";
    /**
     * Dropping, clearing and invalidation tracking all iterate this array, so a table left out of
     * it is skipped by all three.
     */
    static final String[] TABLES = {"HistoryItem", "TabModel", "VideoTaskItem", "ProgressInfo", "AdHost"};

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views: the two empty maps leave only the names in TABLES to observe.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All five deletes run in one transaction, so a failure leaves every table as it was.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, after the transaction ends even on failure: the WAL checkpoint,
            // then VACUUM only when no outer transaction is open, since SQLite refuses VACUUM
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ProgressInfoDao getProgressInfoDao() {
        // Double-checked locking: the unlocked check skips the lock once the DAO exists, and the
        // second check inside stops two threads that both saw null from building two DAOs.
        if (_progressInfoDao == null) {
            synchronized (this) {
                if (_progressInfoDao == null) {
                    _progressInfoDao = new ProgressInfoDao(this);
                }
            }
        }
        return _progressInfoDao;
    }

    @Override
    public HistoryDao getHistoryDao() {
        if (_historyDao == null) {
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDao(this);
                }
            }
        }
        return _historyDao;
    }

    /**
     * Declared to return TabStore; the instance it holds is a TabDao.
     */
    @Override
    public TabStore getTabDao() {
        if (_tabDao == null) {
            synchronized (this) {
                if (_tabDao == null) {
                    _tabDao = new TabDao(this);
                }
            }
        }
        return _tabDao;
    }

    @Override
    public AdHostDao getAdHostDao() {
        if (_adHostDao == null) {
            synchronized (this) {
                if (_adHostDao == null) {
                    _adHostDao = new AdHostDao_Impl(this);
                }
            }
        }
        return _adHostDao;
    }

    @Override
    public VideoTaskItemDao getVideoTaskItemDao() {
        if (_taskDao == null) {
            synchronized (this) {
                if (_taskDao == null) {
                    _taskDao = new TaskDao(this);
                }
            }
        }
        return _taskDao;
    }
}
