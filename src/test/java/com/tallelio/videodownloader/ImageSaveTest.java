/*
 * Drives the web tab's image-save flow end to end under Robolectric, against a loopback HTTP
 * server and a media provider registered in the test. The server is bound to a free port and
 * serves a fixed 4000-byte body, and the provider turns MediaStore inserts into real files. Each
 * test opens the tab with openTab, calls the page's JavaScript bridge from a separate thread
 * through tapImage, and clicks one of the dialog's rows. It then polls the app's database and the
 * latest toast through savedFile and waitFor. The server, its request counter and the image bytes
 * are set up in start, which must run before openTab because page() reads the server's port.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.binding.LinkDialogBinding;
import app.browser.webtab.ImageDownloadBridge;
import app.dialogs.LinkDialog;
import com.sun.net.httpserver.HttpServer;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import media.MediaUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Saving an image from a page: the page's script calls the web tab's "Android" bridge with the
 * image's address, the link dialog shows, and a row is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSaveTest {
    /**
     * Holds the bytes the server sends and the bytes each saved file is compared against; start
     * fills it with seeded random data, so every run uses the same content.
     */
    private final byte[] image = new byte[4000];
    /**
     * Counts the requests the server answered; a test asserts it is still 0 to show that the
     * page's image was never fetched over the network.
     */
    private final AtomicInteger served = new AtomicInteger();
    private HttpServer server;
    private String imageUrl;

    @Before
    public void start() throws Exception {
        // A fixed seed gives the same 4000 bytes on every run.
        new Random(13).nextBytes(image);
        // Port 0 lets the system pick a free port, which page() and imageUrl later read back from
        // the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer matches contexts by path prefix, so "/photo.png" and the query form
        // "/photo?size=2" both reach this handler.
        server.createContext("/photo", exchange -> {
            served.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The declared length is exactly image.length, so the client reads the whole body and
            // no more.
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        // The ".png" ending is what the query test replaces to make an address with no extension.
        imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png";
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore calls through the
        // content resolver to MediaProvider below.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void savesImageFromHttpUrlWithTheAppsClient() throws Exception {
        WebTabActivity activity = openTab(true);
        LinkDialogBinding rows = tapImage(activity, imageUrl);
        assertEquals("Save image", rows.tvDelete.getText().toString());
        rows.tvDelete.performClick();

        // The Pictures parent folder comes from the RELATIVE_PATH that the app puts in its insert,
        // which MediaProvider.insert resolves under public storage.
        File saved = savedFile(activity);
        assertEquals(Environment.DIRECTORY_PICTURES, saved.getParentFile().getName());
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        // The cache's network count of 1 shows that the download went through the app's own client
        // and reached the server exactly once.
        assertEquals(1, activity.okHttpProxyClient.getClient().cache().networkCount());
    }

    @Test
    public void anAddressWithoutExtensionButWithQuerySavesAJpg() throws Exception {
        WebTabActivity activity = openTab(true);
        tapImage(activity, imageUrl.replace(".png", "?size=2")).tvDelete.performClick();

        File saved = savedFile(activity);
        assertTrue(saved.getName().endsWith(".jpg"));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withoutPermissionSaveRequestsItAndOnceGrantedTheNextSaveWrites() throws Exception {
        WebTabActivity activity = openTab(false);
        tapImage(activity, imageUrl).tvDelete.performClick();
        // Idling runs the posted work so that the permission request is made before it is read
        // back.
        idle();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerAll(activity, true);
        // Granting the permission does not resume the first tap: no request reached the server and
        // no row was written, so a second tap is needed before anything is saved.
        assertEquals(0, served.get());
        assertEquals(0, rowCount("SELECT * FROM VideoTaskItem"));

        tapImage(activity, imageUrl).tvDelete.performClick();
        assertArrayEquals(image, Files.readAllBytes(savedFile(activity).toPath()));
    }

    @Test
    public void aDeniedPermissionSavesNothingAndKeepsThePage() throws Exception {
        WebTabActivity activity = openTab(false);
        tapImage(activity, imageUrl).tvDelete.performClick();
        idle();
        answerAll(activity, false);
        assertEquals(0, served.get());
        assertEquals(0, rowCount("SELECT * FROM VideoTaskItem"));
        assertFalse(activity.isFinishing());
        // After a denial the activity stays open and the web view's last load is still the
        // starting page.
        assertEquals(page(), shadowOf(activity.webTab.webview).getLastLoadedUrl());
    }

    @Test
    public void savesImageFromDataUrl() throws Exception {
        WebTabActivity activity = openTab(true);
        String dataUrl = "data:image/png;base64," + Base64.encodeToString(image, Base64.DEFAULT);
        tapImage(activity, dataUrl).tvDelete.performClick();

        File saved = savedFile(activity);
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(0, served.get());
    }

    @Test
    public void opensImageInNewTabAndCopiesItsLink() throws Exception {
        WebTabActivity activity = openTab(true);
        LinkDialogBinding rows = tapImage(activity, imageUrl);
        assertEquals("Open in new tab", rows.tvCopyLink.getText().toString());
        rows.tvCopyLink.performClick();
        // Opening the new tab loads asynchronously, so the test polls until the web view's last
        // loaded URL is the image.
        waitFor(() -> imageUrl.equals(shadowOf(activity.webTab.webview).getLastLoadedUrl()));
        // The URL is pasted straight into the SQL; this works because imageUrl contains no quote
        // characters.
        assertEquals(1, rowCount("SELECT * FROM TabModel WHERE _is_selected = 1 AND _url = '" + imageUrl + "'"));

        rows = tapImage(activity, imageUrl);
        assertEquals("Copy link", rows.tvRename.getText().toString());
        rows.tvRename.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(imageUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the web tab as the home page does, with or without the media permission. */
    private WebTabActivity openTab(boolean permitted) {
        // The grant is set on the application before the activity is built, so any permission
        // check made at start-up already sees it.
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTabActivity.class);
        intent.putExtra("webtab", MediaUtils.toWebTab(page()));
        intent.putExtra("open", "home");
        // setup() takes the activity through create, start and resume, so the web view and its
        // bridge exist when openTab returns.
        WebTabActivity activity = Robolectric.buildActivity(WebTabActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private String page() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers each permission request as the system hands its result back, until no new one is made. */
    private static void answerAll(WebTabActivity activity, boolean granted) {
        // Begins with null so that the first pending request is answered; if no request was ever
        // made, getLastRequestedPermission gives null and the loop body never runs.
        ShadowActivity.PermissionsRequest answered = null;
        // The shadow keeps reporting the same last request, so the loop stops once the request it
        // reads is the one it has just answered, meaning no new request came while idling.
        for (ShadowActivity.PermissionsRequest request; (request = shadowOf(activity).getLastRequestedPermission()) != answered; answered = request) {
            // Granting on the application shadow as well makes later permission checks report
            // granted, and not only the result delivered here.
            if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Names and results travel in the extras the platform uses to hand a permission result
            // back to the activity.
            Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            // dispatchActivityResult is not public, so it is called by reflection; the
            // "@android:requestPermissions:" key makes Activity treat this as a permission result
            // and not as an ordinary activity result.
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                    ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                    ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data), ClassParameter.from(String.class, "answer"));
            // Idling lets the result callbacks run, so that any follow-up request they make is
            // visible to the loop's next check.
            idle();
        }
    }

    /** Calls the bridge from another thread, as the page's script does, and returns the dialog's rows. */
    private LinkDialogBinding tapImage(WebTabActivity activity, String url) throws Exception {
        // The page's script reaches this object under the name "Android", and the test fetches it
        // from the web view the same way.
        ImageDownloadBridge bridge = (ImageDownloadBridge) shadowOf(activity.webTab.webview).getJavascriptInterface("Android");
        // The bridge is called from its own thread, and join waits for the call to return before
        // idle runs whatever it posted to the main thread, which includes showing the dialog.
        Thread script = new Thread(() -> bridge.downloadImageUpdate(url), "JavaBridge");
        script.start();
        script.join();
        idle();
        LinkDialog dialog = (LinkDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(url, dialog.binding.tvLink.getText().toString());
        List<String> shown = new ArrayList<>();
        // Only visible rows are collected, in layout order, so the check below also proves that no
        // other row is showing and that the order is as expected.
        for (TextView row : new TextView[] {dialog.binding.tvDownload, dialog.binding.tvCopyLink, dialog.binding.tvRename, dialog.binding.tvDelete}) {
            if (row.getVisibility() == View.VISIBLE) shown.add(row.getText().toString());
        }
        assertEquals(List.of("Open image", "Open in new tab", "Copy link", "Save image"), shown);
        return dialog.binding;
    }

    /** Waits for the saved image's row and toast, and returns the file the row points at. */
    private File savedFile(WebTabActivity activity) throws Exception {
        // Both conditions are needed: the image row is written to the database, and the "File
        // saved: " toast carries the path that the test reads next.
        waitFor(() -> rowCount("SELECT * FROM VideoTaskItem WHERE mime_type = 'image'") == 1
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("File saved: "));
        String path = ShadowToast.getTextOfLatestToast().substring("File saved: ".length());
        // Checks that the database row points at the same path that the toast reported.
        assertEquals(1, rowCount("SELECT * FROM VideoTaskItem WHERE file_path = '" + path + "'"));
        return new File(path);
    }

    private static int rowCount(String sql) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("videoDownloader");
        // The app creates its database lazily, so a missing file simply means no rows yet.
        if (!file.exists()) return 0;
        // The database is opened read-only, and try-with-resources closes both the cursor and the
        // database even when the query fails.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.getCount();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 tries of 20 ms each, about 10 s; idling between tries lets results
        // posted from background threads run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stand-in for the system's media provider (Robolectric has none): an insert gives a uri backed by a file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The list index is one less than the id that insert hands out, so the first insert gives
         * id 1 and is stored at index 0.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The folder is public storage joined with the RELATIVE_PATH from the insert, for
            // example Pictures for an image.
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The id is the list size taken just after adding, so ids run 1, 2, 3 in insert order.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is offered, holding the file's path, for callers that ask the
            // resolver where the file lies.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[] {file(uri).getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "w" into the open flags, so the app writes
            // straight into the file that insert named.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        private File file(Uri uri) {
            // An id that insert never gave, such as 0, falls outside the list and throws
            // IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
