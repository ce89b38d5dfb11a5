/*
 * Reads ProgressInfo rows into DownloadItems for whoever runs it as a Callable, using the database
 * of the ProgressInfoDao it gets and the query it is handed. Each call opens a fresh cursor, looks
 * up all twelve column indexes by name, builds one item per row and closes the cursor, while the
 * query object stays acquired between calls.
 */
package app.store;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.download.DownloadItem;
import app.download.VideoItemConverter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every ProgressInfo row to a DownloadItem. The query is run again on each call and released
 * only in finalize.
 */
public final class ProgressQueryCallable implements Callable<List<DownloadItem>> {
    public final ProgressInfoDao dao;
    public final RoomSQLiteQuery query;

    public ProgressQueryCallable(ProgressInfoDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<DownloadItem> call() {
        // The false and null arguments ask for no copy of the cursor and no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // A missing column throws here, before any row is read, and the finally block still
            // closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int isM3u8Index = CursorUtil.getColumnIndexOrThrow(cursor, "isM3u8");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
            int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
            int fragmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentCount");
            int fragmentIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentIndex");
            int statusLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusLine");
            int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
            int videoItemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoItem");
            List<DownloadItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The nullable text columns videoUrl, statusLine and videoItem are checked with
                // isNull first. The integer flags become booleans by comparison with 0, so a
                // stored 2 also reads as true. The videoItem text, or null, goes through
                // VideoItemConverter.fromText.
                items.add(new DownloadItem(
                        cursor.getString(idIndex),
                        cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex),
                        cursor.getLong(videoIdIndex),
                        cursor.getInt(isM3u8Index) != 0,
                        cursor.getInt(statusIndex),
                        cursor.getLong(totalBytesIndex),
                        cursor.getLong(downloadedBytesIndex),
                        cursor.getInt(fragmentCountIndex),
                        cursor.getInt(fragmentIndexIndex),
                        cursor.isNull(statusLineIndex) ? null : cursor.getString(statusLineIndex),
                        cursor.getInt(isLiveIndex) != 0,
                        VideoItemConverter.fromText(cursor.isNull(videoItemIndex) ? null : cursor.getString(videoItemIndex))));
            }
            return items;
        } finally {
            // The query is not released here, so the same callable can run it again.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing here ties the query's return to the pool to garbage collection of this
        // callable, whose time Java does not fix.
        query.release();
    }
}
