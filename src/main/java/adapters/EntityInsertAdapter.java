/*
 * Builds the insert statement for one of three tables, picked by the variant number given at
 * construction, and binds an entity's fields to its placeholders. createQuery and bind switch on
 * the same variant, so the column list and the bound values line up only when both take the same
 * branch. The static helpers are shared with the other adapters in this package, which reuse the
 * null-aware binders and the ProgressInfo column order.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.DownloadItem;
import app.model.HistoryItem;
import app.tabs.StreamInfo;

/**
 * Insert-or-replace statements of the DAOs that hold one: 7 HistoryItem, 8 ProgressInfo, 9
 * TabModel. A row whose key is already stored is replaced.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int variant;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        switch (this.variant) {
            case 7:
                return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`title`,`url`,`datetime`,`isBookmark`,`favicon`) VALUES (?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `ProgressInfo` (`id`,`videoUrl`,`videoId`,`isM3u8`,`status`,`totalBytes`,`downloadedBytes`,`fragmentCount`,`fragmentIndex`,`statusLine`,`isLive`,`videoItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Any variant other than 7 or 8 takes this branch, so every other number yields
                // the TabModel statement.
                return "INSERT OR REPLACE INTO `TabModel` (`_id`,`_url`,`_is_selected`,`_favicon`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 7: {
                HistoryItem item = (HistoryItem) entity;
                bindText(statement, 1, item.id);
                bindText(statement, 2, item.title);
                bindText(statement, 3, item.url);
                statement.bindLong(4, item.datetime);
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
                statement.bindLong(5, item.saved ? 1L : 0L);
                bindBlob(statement, 6, item.favicon);
                return;
            }
            case 8:
                bindProgress(statement, (DownloadItem) entity);
                return;
            // This cast pairs with the default query: any variant besides 7 and 8 must be given
            // StreamInfo entities, or the cast throws ClassCastException.
            default: {
                StreamInfo tab = (StreamInfo) entity;
                bindText(statement, 1, tab.id);
                bindText(statement, 2, tab.url);
                statement.bindLong(3, tab.selected ? 1L : 0L);
                bindBlob(statement, 4, tab.thumbnail);
            }
        }
    }

    /**
     * Binds the twelve ProgressInfo columns in table order to placeholders 1 to 12.
     */
    static void bindProgress(SupportSQLiteStatement statement, DownloadItem item) {
        bindText(statement, 1, item.id);
        bindText(statement, 2, item.videoUrl);
        statement.bindLong(3, item.videoId);
        statement.bindLong(4, item.isM3u8 ? 1L : 0L);
        statement.bindLong(5, item.status);
        statement.bindLong(6, item.totalBytes);
        statement.bindLong(7, item.downloadedBytes);
        statement.bindLong(8, item.fragmentCount);
        statement.bindLong(9, item.fragmentIndex);
        bindText(statement, 10, item.statusLine);
        statement.bindLong(11, item.isLive ? 1L : 0L);
        // The videoItem object goes into the twelfth column as the text the converter makes of it.
        bindText(statement, 12, app.download.VideoItemConverter.toText(item.videoItem));
    }

    /**
     * Placeholder indexes start at 1; a null string binds SQL NULL instead of reaching bindString,
     * so nullable fields can be passed straight through.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Works like bindText for byte arrays, so a missing favicon or thumbnail is stored as NULL.
     */
    static void bindBlob(SupportSQLiteStatement statement, int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }
}
