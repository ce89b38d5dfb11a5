/*
 * Converts TabModel rows into StreamInfo objects for TabDao. Variant 0 serves getActiveTab: it
 * reads only the first row, returns a StreamInfo or null, and releases its query straight away
 * because each call gets a new query. Any other variant backs the getTabs LiveData: it returns a
 * list of every row and keeps its query open for reruns until finalize releases it. Every path
 * closes its cursor.
 */
package app.store;

import app.tabs.StreamInfo;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TabQueryCallable implements Callable<Object> {
    // 0 reads the first tab row, any other value reads all tab rows
    public final int variant;
    public final TabDao dao;
    public final RoomSQLiteQuery query;

    public TabQueryCallable(TabDao tabDao, RoomSQLiteQuery sqlQuery, int variant) {
        this.variant = variant;
        this.dao = tabDao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte[] blob;
        int variant = this.variant;
        RoomSQLiteQuery sqlQuery = this.query;
        TabDao tabDao = this.dao;
        // isSelected starts out true and favicon null. The row read below only changes these when
        // the column is 0 or the blob is present.
        boolean isSelected = true;
        byte[] favicon = null;
        switch (variant) {
            case 0:
                Cursor queryCursor = DBUtil.query(tabDao.database, sqlQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "_id");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "_url");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "_is_selected");
                    int faviconIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "_favicon");
                    // An empty result, meaning no tab is selected, gives null instead of an
                    // exception.
                    if (!queryCursor.moveToFirst()) {
                        return null;
                    }
                    String id = queryCursor.isNull(idIndex) ? null : queryCursor.getString(idIndex);
                    String url = queryCursor.isNull(urlIndex) ? null : queryCursor.getString(urlIndex);
                    // Any nonzero value counts as selected; only 0 turns the flag off.
                    if (queryCursor.getInt(isSelectedIndex) == 0) {
                        isSelected = false;
                    }
                    if (!queryCursor.isNull(faviconIndex)) {
                        blob = queryCursor.getBlob(faviconIndex);
                        favicon = blob;
                    }
                    return new StreamInfo(id, url, isSelected, favicon);
                } finally {
                    queryCursor.close();
                    // This query was created for a single getActiveTab call, so it is returned to
                    // the pool right after use.
                    sqlQuery.release();
                }
            default:
                Cursor cursor = DBUtil.query(tabDao.database, sqlQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_url");
                    int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_is_selected");
                    int faviconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_favicon");
                    // The list is sized to the row count, so an empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                        // Any nonzero value counts as selected: 1 gives true and 0 gives false.
                        boolean rowSelected = cursor.getInt(isSelectedColumn) != 0;
                        if (cursor.isNull(faviconColumn)) {
                            blob = null;
                        } else {
                            blob = cursor.getBlob(faviconColumn);
                        }
                        arrayList.add(new StreamInfo(id, url, rowSelected, blob));
                    }
                    return arrayList;
                } finally {
                    // The query is kept open because the LiveData runs it again after each change
                    // to TabModel.
                    cursor.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
