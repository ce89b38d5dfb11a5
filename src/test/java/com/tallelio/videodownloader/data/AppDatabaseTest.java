/*
 * Builds the app's Room database and runs its DAOs and repositories against it, checking the table
 * set, insert conflict rules, search and ordering of history and bookmarks, tab selection, media
 * flags and renames, and download progress emissions. Suspend functions are called through await,
 * which runs them with runBlocking on the test thread. LiveData results are read with value, which
 * observes, drains the main looper and returns the last emission. Direct executors make each write
 * finish before the next line reads.
 */
package com.tallelio.videodownloader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import app.download.DownloadItem;
import app.model.HistoryItem;
import app.model.VideoTaskItem;
import app.progress.ProgressInfoRepository;
import app.repository.HistoryRepository;
import app.store.HistoryDao;
import app.store.TabDao;
import app.store.AdHostDao;
import app.tabs.StreamInfo;
import app.tabstore.TabRepository;
import app.tasks.VideoTaskRepository;
import io.reactivex.rxjava3.subscribers.TestSubscriber;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import model.AdHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database the app builds at start-up (the builder call of DependencyProvider binding #4), run
 * through the DAOs and repositories the screens and workers use. Queries run inline on the test
 * thread: this builder alone allows main-thread queries and uses direct executors.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // fallbackToDestructiveMigration recreates the tables instead of failing on a schema
        // version mismatch; the Runnable::run executors run queries and transactions on the
        // calling thread.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "videoDownloader")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .setTransactionExecutor(Runnable::run)
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Calls a suspend function from Java: the lambda gets the scope and the continuation, and the
     * cast passes the continuation on; runBlocking returns the result or rethrows.
     */
    private static Object await(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * observeForever makes the LiveData active, idle() delivers the pending values, and the last
     * one seen is the current value; with no emission seen.get(-1) would throw.
     */
    private static <T> T value(LiveData<T> live) {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        live.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        live.removeObserver(observer);
        return seen.get(seen.size() - 1);
    }

    private static List<String> urls(List<HistoryItem> items) {
        List<String> urls = new ArrayList<>();
        for (HistoryItem item : items) {
            urls.add(item.url);
        }
        return urls;
    }

    @Test
    public void opensWithTheFiveTablesAndStoresBlockedHosts() {
        List<String> tables = new ArrayList<>();
        // Internal sqlite, room and android tables are filtered out, so only the entity tables
        // remain, sorted by name.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name NOT LIKE 'room%' AND name NOT LIKE 'android%' ORDER BY name")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertEquals(Arrays.asList("AdHost", "HistoryItem", "ProgressInfo", "TabModel", "VideoTaskItem"), tables);
        assertTrue(db.getTabDao() instanceof TabDao);

        AdHostDao hosts = db.getAdHostDao();
        hosts.insert(new AdHost("ads.example.com"));
        // the plain insert aborts on a stored host, the list insert replaces it
        assertThrows(SQLiteConstraintException.class, () -> hosts.insert(new AdHost("ads.example.com")));
        // insertAll replaces the stored host and adds the new one, leaving two rows; the set
        // comparison relies on AdHost equality by value.
        hosts.insertAll(Arrays.asList(new AdHost("ads.example.com"), new AdHost("track.example.net")));
        assertEquals(new HashSet<>(Arrays.asList(new AdHost("ads.example.com"), new AdHost("track.example.net"))), new HashSet<>(hosts.getAll()));
    }

    @Test
    public void historyAndBookmarksSplitSearchTrimAndClear() throws Exception {
        HistoryDao dao = db.getHistoryDao();
        HistoryRepository repository = new HistoryRepository(dao);
        repository.insert(new HistoryItem("1", "Old page", "https://old.example.com", 100L, false, null));
        repository.insert(new HistoryItem("2", "News", "https://news.example.org", 200L, false, null));
        repository.insert(new HistoryItem("3", "Video site", "https://video.example.com", 300L, false, new byte[]{1, 2}));
        repository.insert(new HistoryItem("4", "Saved", "https://saved.example.com", 150L, true, null));

        // History leaves out the bookmarked row 4 and lists rows 3, 2, 1.
        assertEquals(Arrays.asList("https://video.example.com", "https://news.example.org", "https://old.example.com"), urls(value(repository.getHistory(""))));
        assertEquals(Arrays.asList("https://saved.example.com"), urls(value(repository.getBookmarks(""))));
        // the search text matches the title or the url
        assertEquals(Arrays.asList("https://video.example.com", "https://old.example.com"), urls(value(repository.getHistory(".com"))));
        // NEWS matches the title News, so the search ignores case.
        assertEquals(Arrays.asList("https://news.example.org"), urls(value(repository.getHistory("NEWS"))));
        // The favicon bytes {1, 2} come back intact, the second being 2.
        assertEquals(2, value(repository.getHistory("video")).get(0).favicon[1]);

        // saving a visited page again as a bookmark moves it to the bookmarks
        repository.insert(new HistoryItem("2", "News", "https://news.example.org", 200L, true, null));
        // News (200) comes before Saved (150) even though its id is lower, so bookmarks are
        // ordered by the fourth argument, highest first.
        assertEquals(Arrays.asList("https://news.example.org", "https://saved.example.com"), urls(value(repository.getBookmarks(""))));

        // trim deletes the rows with the lowest ids, bookmarks included
        await((scope, cont) -> dao.trim(2, (kotlin.coroutines.Continuation) cont));
        assertEquals(Arrays.asList("https://video.example.com"), urls(value(repository.getHistory(""))));
        assertEquals(Arrays.asList("https://saved.example.com"), urls(value(repository.getBookmarks(""))));

        repository.insert(new HistoryItem("5", "Another", "https://another.example.com", 400L, false, null));
        // clearHistory empties history but keeps the bookmark, as the next lines check.
        repository.clearHistory();
        assertTrue(value(repository.getHistory("")).isEmpty());
        List<HistoryItem> bookmarks = value(repository.getBookmarks(""));
        assertEquals(1, bookmarks.size());
        repository.delete(bookmarks.get(0));
        assertTrue(value(repository.getBookmarks("")).isEmpty());
    }

    @Test
    public void oneSelectedTabUpdatesAndDeletes() throws Exception {
        TabRepository repository = new TabRepository(db.getTabDao());
        // No tab is stored yet, so there is no active tab.
        assertNull(await((scope, cont) -> repository.getActiveTab((kotlin.coroutines.Continuation) cont)));
        StreamInfo first = new StreamInfo("a", "https://first.example.com", true, null);
        StreamInfo second = new StreamInfo("b", "https://second.example.com", true, new byte[]{7});
        await((scope, cont) -> repository.insertTab(first, (kotlin.coroutines.Continuation) cont));
        // Both tabs are inserted as selected, yet afterwards only b is selected, so inserting a
        // selected tab leaves only the latest one selected.
        await((scope, cont) -> repository.insertTab(second, (kotlin.coroutines.Continuation) cont));

        StreamInfo active = (StreamInfo) await((scope, cont) -> repository.getActiveTab((kotlin.coroutines.Continuation) cont));
        assertEquals("b", active.id);
        assertEquals(7, active.thumbnail[0]);
        List<StreamInfo> tabs = value(repository.getTabs());
        assertEquals(2, tabs.size());
        for (StreamInfo tab : tabs) {
            assertEquals(tab.id.equals("b"), tab.selected);
        }

        // saveTab updates the URL, selection and thumbnail of tab a; clearSelection then unselects
        // every tab, so no active tab remains.
        await((scope, cont) -> repository.saveTab("a", "https://moved.example.com", true, new byte[]{9}, (kotlin.coroutines.Continuation) cont));
        await((scope, cont) -> db.getTabDao().clearSelection((kotlin.coroutines.Continuation) cont));
        assertNull(await((scope, cont) -> repository.getActiveTab((kotlin.coroutines.Continuation) cont)));
        repository.deleteTab(second);
        tabs = value(repository.getTabs());
        assertEquals(1, tabs.size());
        assertEquals("https://moved.example.com", tabs.get(0).url);
        assertEquals(9, tabs.get(0).thumbnail[0]);
        // Tab a was saved as selected, but clearSelection ran after it, so it stays unselected.
        assertFalse(tabs.get(0).selected);
    }

    /**
     * A finished media row: percent 100, size 1234, with the download URL and the storage path
     * both built from the file name.
     */
    private static VideoTaskItem media(String id, String fileName, String mimeType, long date) {
        VideoTaskItem item = new VideoTaskItem("https://cdn.example.com/" + fileName);
        item.setId(id);
        item.setFileName(fileName);
        item.setFilePath("/storage/Download/" + fileName);
        item.mimeType = mimeType;
        item.fileDate = date;
        item.fileSize = 1234L;
        item.percent = 100f;
        return item;
    }

    @Test
    public void mediaSecureFlagRenameAndNameChecks() throws Exception {
        VideoTaskRepository repository = new VideoTaskRepository();
        // The DAO is set on a field of the repository, not passed to its constructor.
        repository.videoTaskItemDao = db.getVideoTaskItemDao();
        repository.insert(media("v1", "clip.mp4", "video/mp4", 10L));
        repository.insert(media("v2", "talk.mp4", "video/mp4", 20L));
        repository.insert(media("i1", "photo.jpg", "image", 30L));

        assertTrue(value(repository.getSecureVideos()).isEmpty());
        List<VideoTaskItem> open = value(repository.getVideos(""));
        // The newest fileDate comes first, 30, 20, 10, and the image row is listed with the
        // videos.
        assertEquals(Arrays.asList("photo.jpg", "talk.mp4", "clip.mp4"), Arrays.asList(open.get(0).fileName, open.get(1).fileName, open.get(2).fileName));
        assertEquals(1234L, open.get(0).fileSize);
        // cli matches only clip.mp4.
        assertEquals(1, value(repository.getVideos("cli")).size());

        // Flagging v1 as secure moves it from the open list to the secure list, so the open count
        // drops from 3 to 2.
        await((scope, cont) -> repository.updateSecurityFlag("v1", true, (kotlin.coroutines.Continuation) cont));
        List<VideoTaskItem> secure = value(repository.getSecureVideos());
        assertEquals(1, secure.size());
        assertEquals("v1", secure.get(0).id);
        assertTrue(secure.get(0).isSecurity);
        assertEquals(2, value(repository.getVideos("")).size());

        // The name checks look at stored file names; talk.mp4 exists but is not found by the image
        // check, which looks only at image rows.
        assertTrue((Boolean) await((scope, cont) -> repository.isNameTaken("talk.mp4", (kotlin.coroutines.Continuation) cont)));
        assertFalse((Boolean) await((scope, cont) -> repository.isNameTaken("new.mp4", (kotlin.coroutines.Continuation) cont)));
        assertTrue((Boolean) await((scope, cont) -> repository.isImageNameTaken("photo.jpg", (kotlin.coroutines.Continuation) cont)));
        assertFalse((Boolean) await((scope, cont) -> repository.isImageNameTaken("talk.mp4", (kotlin.coroutines.Continuation) cont)));

        // The rename changes both the name and the path, and the row stays in the secure list.
        await((scope, cont) -> repository.updateFileName("v1", "holiday.mp4", "/storage/Private/holiday.mp4", (kotlin.coroutines.Continuation) cont));
        secure = value(repository.getSecureVideos());
        assertEquals("holiday.mp4", secure.get(0).fileName);
        assertEquals("/storage/Private/holiday.mp4", secure.get(0).filePath);

        // unlockAll clears the secure flag on every row; deleteTask then removes v1, leaving 2 of
        // the 3 rows open.
        db.getVideoTaskItemDao().unlockAll();
        assertTrue(value(repository.getSecureVideos()).isEmpty());
        repository.deleteTask(secure.get(0));
        assertEquals(2, value(repository.getVideos("")).size());
    }

    @Test
    public void progressFlowableEmitsAfterInsertAndUpdate() throws Exception {
        ProgressInfoRepository repository = new ProgressInfoRepository(db.getProgressInfoDao());
        // test() subscribes at once; the Flowable first emits the current, empty table and then
        // emits again after each change.
        TestSubscriber<List<DownloadItem>> subscriber = repository.getAllProgress().test();
        subscriber.awaitCount(1);
        assertTrue(subscriber.values().get(0).isEmpty());

        DownloadItem item = new DownloadItem();
        item.videoUrl = "https://cdn.example.com/clip.mp4";
        item.videoId = 42L;
        repository.insertProgress(item);
        subscriber.awaitCount(2);
        DownloadItem stored = subscriber.values().get(1).get(0);
        // The stored row is expected to carry the same id as the inserted object.
        assertEquals(item.id, stored.id);
        assertEquals(42L, stored.videoId);

        item.status = 3;
        item.downloadedBytes = 50L;
        item.totalBytes = 100L;
        repository.updateProgress(item);
        // The update arrives as the third emission, with status 3 and 50 of 100 bytes.
        subscriber.awaitCount(3);
        stored = subscriber.values().get(2).get(0);
        assertEquals(3, stored.status);
        assertEquals(50L, stored.downloadedBytes);
        // Cancelling ends the subscription before the database is closed.
        subscriber.cancel();
    }
}
