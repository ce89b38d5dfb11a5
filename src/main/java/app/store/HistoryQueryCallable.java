/*
 * Runs a prepared RoomSQLiteQuery against HistoryDao's database and converts the cursor into a
 * result. Variants 0 and 1 build a list of HistoryItem objects and are the callables that back
 * HistoryDao's LiveData lists. Room may call these repeatedly, so they keep their query open until
 * finalize releases it. Any other variant reads a single integer from the first row and column,
 * then releases the query at once, because that variant is meant to run only once. Every path
 * closes its cursor in a finally block.
 */
package app.store;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.model.HistoryItem;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQueryCallable implements Callable<Object> {
    // 0 and 1 read history rows, any other value reads a single count
    public final int variant;
    public final HistoryDao dao;
    public final RoomSQLiteQuery query;

    public HistoryQueryCallable(HistoryDao historyDao, RoomSQLiteQuery sqlQuery, int variant) {
        this.variant = variant;
        this.dao = historyDao;
        this.query = sqlQuery;
    }

    /**
     * Both switch branches perform the same mapping. Each result row becomes a HistoryItem built
     * from id, title, url, datetime, isBookmark and favicon.
     */
    public final ArrayList readHistoryItems() {
        int variant = this.variant;
        RoomSQLiteQuery sqlQuery = this.query;
        HistoryDao historyDao = this.dao;
        switch (variant) {
            case 0:
                // The false argument asks DBUtil not to copy the cursor into memory, and null
                // passes no cancellation signal, so the query runs to completion.
                Cursor queryCursor = DBUtil.query(historyDao.database, sqlQuery, false, null);
                try {
                    // The columns are looked up by name once, before the loop. A missing column
                    // throws at this point instead of producing wrong data in every row.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "url");
                    int datetimeIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "datetime");
                    int isBookmarkIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "isBookmark");
                    int faviconIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "favicon");
                    // The list is sized to the row count in advance. An empty result gives an
                    // empty list rather than null.
                    ArrayList arrayList = new ArrayList(queryCursor.getCount());
                    while (queryCursor.moveToNext()) {
                        // Text columns and the favicon blob are null-checked, so a NULL in the
                        // database becomes a null field instead of an exception.
                        String id = queryCursor.isNull(idIndex) ? null : queryCursor.getString(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.getString(titleIndex);
                        String url = queryCursor.isNull(urlIndex) ? null : queryCursor.getString(urlIndex);
                        long datetime = queryCursor.getLong(datetimeIndex);
                        // Any nonzero value counts as a bookmark: 1 gives true and 0 gives false.
                        boolean isBookmark = queryCursor.getInt(isBookmarkIndex) != 0;
                        byte[] favicon = queryCursor.isNull(faviconIndex) ? null : queryCursor.getBlob(faviconIndex);
                        arrayList.add(new HistoryItem(id, title, url, datetime, isBookmark, favicon));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. The query stays open so that the next
                    // invalidation can run it again.
                    queryCursor.close();
                }
            default:
                Cursor cursor = DBUtil.query(historyDao.database, sqlQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int datetimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                    int isBookmarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmark");
                    int faviconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                        long datetime = cursor.getLong(datetimeColumn);
                        boolean isBookmark = cursor.getInt(isBookmarkColumn) != 0;
                        byte[] favicon = cursor.isNull(faviconColumn) ? null : cursor.getBlob(faviconColumn);
                        items.add(new HistoryItem(id, title, url, datetime, isBookmark, favicon));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                return readHistoryItems();
            case 1:
                return readHistoryItems();
            default:
                // The result is the first column of the first row, boxed; a stored 5, for example,
                // gives Integer 5. If there are no rows, or the value is NULL, the result is null.
                Cursor queryCursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    if (queryCursor.moveToFirst() && !queryCursor.isNull(0)) {
                        return Integer.valueOf(queryCursor.getInt(0));
                    }
                    return null;
                } finally {
                    queryCursor.close();
                    // This variant releases its query right after use, which is why finalize does
                    // nothing extra for it.
                    this.query.release();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        int variant = this.variant;
        RoomSQLiteQuery sqlQuery = this.query;
        switch (variant) {
            case 0:
                sqlQuery.release();
                return;
            case 1:
                sqlQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
