/*
 * Robolectric tests that open the web-tab activity on a page served by a loopback HTTP server and
 * check how video requests become detected items, how the download sheet and the permission sheet
 * behave, and what reaches the download queue. Before each test a fresh server binds a free port,
 * and base holds its address for open and intercept to build URLs from. Results arrive off the
 * main thread, so each test drives work with intercept or clicks and then polls with waitFor,
 * which runs the paused main looper through idle between checks. Sheets are laid out by hand
 * before their rows are read or screenshots are written.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.room.Room;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoInfoAdapter;
import app.binding.CardListBinding;
import app.binding.InputDialogBinding;
import app.binding.WebTabBinding;
import app.browser.webtab.BindingViewHolder;
import app.browser.webtab.CandidateViewHolder;
import app.browser.webtab.WebTab;
import app.dialogs.TextInputDialog;
import app.download.DownloadItem;
import app.format.FormatUtils;
import app.repo.ProgressRepository;
import app.tab.EmptyTabState;
import app.tab.DetectedTabState;
import app.tasks.MediaCheckTask;
import app.util.FileUtil;

import com.tallelio.videodownloader.data.AppDatabase;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.processing.ProgressViewModel;

import entity.DetectedVideoItem;
import io.reactivex.rxjava3.core.Flowable;
import model.AdHost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Video detection in the web tab, started as the home page starts it. A local server on 127.0.0.1
 * answers as a site would: an MP4 with its Content-Length, an M3U8, an MPD, an image and an HTML page.
 * The WebView's clients are called as the WebView calls them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetectionTest {
    /**
     * Byte count of every MP4 body and of its Content-Length header; detected sizes and the
     * formatted "Download Size" text are compared with it.
     */
    private static final int MP4_LENGTH = 2048;
    /**
     * Bound anew for each test and closed after it, which also ends the accept loop.
     */
    private ServerSocket server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + server.getLocalPort();
        // Connections are served one at a time on this thread; a failing request is swallowed so
        // the loop keeps going, and once close() runs, accept throws and isClosed ends the loop.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread blocked in accept can't keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stopServer() throws Exception {
        // Closing the socket makes the blocked accept throw, so the server thread leaves its loop.
        server.close();
    }

    /**
     * Writes a minimal HTTP/1.1 reply: request line, headers skipped, Content-Type chosen by path
     * suffix, then the body unless the method is HEAD; the caller's try-with-resources closes the
     * socket.
     */
    private static void answer(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        // A request line such as "GET /clip.mp4 HTTP/1.1" splits into method, path and version.
        String[] line = in.readLine().split(" ");
        // Reads header lines up to the blank line that ends them, so the whole request is consumed
        // before replying.
        while (!in.readLine().isEmpty()) {
        }
        // Only the path decides the reply; query strings or hosts are not looked at.
        String path = line[1];
        // For example "/live/index.m3u8" gets the HLS type, "/dash/manifest.mpd" the DASH type,
        // and "/page.html" or any path without a known suffix falls through to text/html.
        String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : path.endsWith(".mpd") ? "application/dash+xml" : path.endsWith(".png") ? "image/png" : "text/html";
        // Only MP4 gets a real-size body, MP4_LENGTH zero bytes; playlists, manifests and the
        // image all get the same small HTML body, so their kind is carried by the header alone.
        byte[] body = type.equals("video/mp4") ? new byte[MP4_LENGTH] : "<html><body>page</body></html>".getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        // Content-Length is always the body length, and Connection: close tells the client not to
        // reuse the socket.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        // A HEAD request still learns the length, 2048 for an MP4, without receiving the body.
        if (!line[0].equals("HEAD")) out.write(body);
        out.flush();
    }

    /**
     * Six requests go through the client and three items must result: MP4, M3U8 and MPD, with the
     * repeated playlist, the blocked host and the image adding none.
     */
    @Test
    public void eachVideoRequestBecomesAnItemWithCounterAndIcon() throws Exception {
        // Main-thread queries are allowed only so the test can insert directly; the database is
        // closed before the activity starts.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "videoDownloader")
                .allowMainThreadQueries().build();
        db.getAdHostDao().insert(new AdHost("localhost"));
        db.close();
        WebTabActivity activity = open("/page.html");
        GalvaVioTabViewModel list = activity.getGalvaVioModel();
        // Waits until the tab model reports localhost as blocked, so the ad request below meets
        // the stored host.
        waitFor(() -> activity.getTabViewModel().isBlockedUrl("http://localhost/"));

        intercept(activity, "/clip.mp4");
        // The MP4 must be listed and its check finished before the other requests, which fixes it
        // at index 0 in the assertions.
        waitFor(() -> items(list).size() == 1 && MediaCheckTask.pending.isEmpty());
        intercept(activity, "/live/index.m3u8");
        intercept(activity, "/dash/manifest.mpd");
        // A live stream's playlist is fetched again; a blocked host and an image are no videos.
        intercept(activity, "/live/index.m3u8");
        // A full URL keeps host localhost on the server's port, so only the block list keeps it
        // out of the list.
        WebResourceResponse blocked = intercept(activity, "http://localhost:" + server.getLocalPort() + "/ad.mp4");
        intercept(activity, "/logo.png");
        // Waits for at least three items and a counter of "3"; the exact count is asserted after
        // the pause, so a late extra item still fails.
        waitFor(() -> items(list).size() >= 3 && "3".equals(((WebTabBinding) activity.getBinding()).detectedCount.getText().toString()));
        Thread.sleep(300); // the requests that are no videos have had their time too
        idle();

        // The blocked request gets a substitute response of type text/plain instead of the
        // server's reply.
        assertEquals("text/plain", blocked.getMimeType());
        List<DetectedVideoItem> items = items(list);
        assertEquals(3, items.size());
        assertTrue(items.get(0).isRegular());
        // The size comes from the server's Content-Length, 2048.
        assertEquals(Long.valueOf(MP4_LENGTH), items.get(0).getFormats().formats.get(0).getSize());
        assertTrue(items.get(1).hasHls() && items.get(1).getPrimaryUrl().endsWith(".m3u8"));
        assertTrue(items.get(2).hasHls() && items.get(2).getPrimaryUrl().endsWith(".mpd"));
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        assertEquals("3", binding.detectedCount.getText().toString());
        assertTrue(list.tabState.get() instanceof DetectedTabState);
        // The favicon drawable is set asynchronously, so the test waits for a bitmap before
        // reading pixels.
        waitFor(() -> binding.favicon.getDrawable() instanceof BitmapDrawable);
        Bitmap icon = ((BitmapDrawable) binding.favicon.getDrawable()).getBitmap();
        Bitmap loading = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_favicon_loading);
        // Only the centre pixel of each bitmap is compared, checking that the icon carries the
        // loading background's centre colour.
        assertEquals(loading.getPixel(loading.getWidth() / 2, loading.getHeight() / 2), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    /**
     * With nothing detected the tap shows a toast; after an MP4 and an M3U8 are found, the same
     * tap opens the download sheet.
     */
    @Test
    public void detectionButtonShowsToastThenTheSheet() throws Exception {
        WebTabActivity activity = open("/page.html");
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        binding.favicon.performClick();
        idle();
        // The expected text is the string under that raw resource id.
        assertEquals(activity.getString(2131886575), ShadowToast.getTextOfLatestToast());

        CardListBinding sheet = detectAndOpenSheet(activity);
        assertTrue(activity.bottomSheetDialog.isShowing());
        assertEquals("clip", sheet.titleA.getText().toString());
        assertEquals("Regular MP4 Download", sheet.titleC.getText().toString());
        assertEquals("Download Size: " + FormatUtils.formatSize(MP4_LENGTH), sheet.titleB.getText().toString());
        // Glide keeps its view target under this tag id, so a set tag means an image load was
        // begun on that view.
        assertNotNull(sheet.imageRight.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // Two rows, one per detected item from detectAndOpenSheet.
        assertEquals(2, sheet.list.getAdapter().getItemCount());
        CandidateViewHolder row = row(sheet, 0);
        assertEquals("clip", ((TextView) row.binding.container).getText().toString());
        // The MP4 row's nested list holds exactly one format.
        assertEquals(1, ((RecyclerView) row.binding.actionButton).getAdapter().getItemCount());
        shot(activity.bottomSheetDialog, "sheet");

        // Tapping the icon dismisses the sheet before it is opened again.
        sheet.icon.performClick();
        assertFalse(activity.bottomSheetDialog.isShowing());
        // Opened again, the sheet holds its callbacks on the detected set and the formats once.
        GalvaVioTabViewModel model = activity.getGalvaVioModel();
        int videos = BrowserPageTest.callbacks(model.galvaVio), formats = BrowserPageTest.callbacks(model.selectedFormats);
        binding.favicon.performClick();
        idle();
        assertTrue(activity.bottomSheetDialog.isShowing());
        assertEquals(videos, BrowserPageTest.callbacks(model.galvaVio));
        assertEquals(formats, BrowserPageTest.callbacks(model.selectedFormats));
    }

    /**
     * No permissions are granted here, so the tap opens the permission sheet rather than the
     * download sheet.
     */
    @Test
    public void permissionSheetAsksEachPermissionFirst() throws Exception {
        WebTabActivity activity = open("/page.html");
        intercept(activity, "/clip.mp4");
        waitFor(() -> items(activity.getGalvaVioModel()).size() == 1);
        ((WebTabBinding) activity.getBinding()).favicon.performClick();
        idle();
        assertTrue(activity.bottomSheetPermissionDialog.isShowing());
        assertFalse(activity.bottomSheetDialog.isShowing());
        shot(activity.getWindow().getDecorView(), "web-tab");
        // The dialog is laid out first because a view of zero width or height can't back a bitmap
        // in shot.
        laidOut(activity.bottomSheetPermissionDialog);
        shot(activity.bottomSheetPermissionDialog, "permission-sheet");

        // The storage row: images, then videos, are allowed.
        activity.permissionLayoutBinding.subtitle.performClick();
        // Each answer checks that this permission was the one last requested, so the order images
        // then videos is checked.
        answer(activity, Manifest.permission.READ_MEDIA_IMAGES, true);
        answer(activity, Manifest.permission.READ_MEDIA_VIDEO, true);
        assertFalse(activity.permissionLayoutBinding.subtitle.isEnabled());
        assertTrue(activity.permissionLayoutBinding.title.isEnabled());
        // The label shows the string under that raw resource id once storage is allowed.
        assertEquals(activity.getString(2131886517), activity.permissionLayoutBinding.label.getText().toString());

        // The notification row: denied, which offers the app settings; then allowed.
        activity.permissionLayoutBinding.title.performClick();
        answer(activity, Manifest.permission.POST_NOTIFICATIONS, false);
        // The latest dialog after the denial must be an AlertDialog showing the settings message.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof AlertDialog && settings.isShowing());
        assertEquals(activity.getString(R.string.permission_settings_message),
                ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
        settings.dismiss();
        activity.permissionLayoutBinding.title.performClick();
        answer(activity, Manifest.permission.POST_NOTIFICATIONS, true);
        // Granting the last permission closes the permission sheet.
        assertFalse(activity.bottomSheetPermissionDialog.isShowing());
    }

    @Test
    public void chosenFormatShowsInTheRowAndRenameSetsTheTitle() throws Exception {
        WebTabActivity activity = open("/page.html");
        CardListBinding sheet = detectAndOpenSheet(activity);
        DetectedVideoItem clip = items(activity.getGalvaVioModel()).get(0);
        DetectedVideoItem stream = items(activity.getGalvaVioModel()).get(1);
        // The stream row's label is empty until a format is chosen for it.
        assertEquals("", row(sheet, 1).binding.label.getText().toString());

        chooseFormat(sheet, 1);
        // Chosen formats are kept per item id as the format's list position in text, "0" for the
        // first.
        assertEquals("0", activity.getGalvaVioModel().selectedFormats.get().get(stream.id));
        assertEquals("Stream", row(sheet, 1).binding.label.getText().toString());
        // The chosen format's own view is marked selected.
        assertTrue(((BindingViewHolder) ((RecyclerView) row(sheet, 1).binding.actionButton).findViewHolderForAdapterPosition(0)).binding.root.isSelected());

        rename(sheet, "holiday");
        assertEquals("holiday", sheet.titleA.getText().toString());
        // The sheet's header belongs to the first item, so the new name is stored under the clip's
        // id.
        assertEquals("holiday", activity.getGalvaVioModel().titles.get().get(clip.id));
    }

    @Test
    public void downloadHandsTheChosenFormatAndNameToTheQueue() throws Exception {
        WebTabActivity activity = open("/page.html");
        List<DownloadItem> queued = Collections.synchronizedList(new ArrayList<>());
        // Stored under the key ViewModelProvider uses by default, so the activity's lookup gets
        // this model, whose repository records each inserted item.
        activity.getViewModelStore().put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + ProgressViewModel.class.getCanonicalName(),
                new ProgressViewModel(new FileUtil(), recording(queued)));
        CardListBinding sheet = detectAndOpenSheet(activity);

        // The stream has no chosen format and no name: it can't be converted.
        row(sheet, 1).binding.badge.performClick();
        // The stream has neither a chosen format nor a name, and the badge tap only shows this
        // toast.
        assertEquals(activity.getString(R.string.unsupported_media), ShadowToast.getTextOfLatestToast());
        chooseFormat(sheet, 0);
        // A name containing a supplementary character, written as a surrogate pair, is refused
        // with its own toast.
        rename(sheet, "clip \uD83D\uDE00");
        row(sheet, 0).binding.badge.performClick();
        assertEquals(activity.getString(R.string.unsupported_name), ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the repository.
        assertTrue(queued.isEmpty());

        rename(sheet, "holiday");
        row(sheet, 0).binding.subtitle.performClick();
        // The item arrives in the repository asynchronously, hence the wait.
        waitFor(() -> !queued.isEmpty());
        DownloadItem item = queued.get(0);
        // The queued URL is the MP4's full server address and the title is the last rename.
        assertEquals(base + "/clip.mp4", item.videoUrl);
        assertEquals("holiday", item.videoItem.getTitle());
        assertFalse(activity.bottomSheetDialog.isShowing());
    }

    @Test
    public void detectButtonAsksYoutubeDlForThePage() throws Exception {
        WebTabActivity activity = open("/page.html");
        GalvaVioTabViewModel list = activity.getGalvaVioModel();
        WebView view = activity.webTab.webview;
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebTabBinding binding = (WebTabBinding) activity.getBinding();

        // Counts callback calls; the waits compare against this count rather than a state, since
        // the searching state is only passed through.
        AtomicInteger changes = new AtomicInteger();
        list.tabState.a(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) { changes.incrementAndGet(); }
        });
        // Reports the finished page by hand, as the WebView would, before detection is asked for.
        client.onPageFinished(view, base + "/page.html");
        binding.reloadButton.performClick();
        // Searching, then back to nothing found.
        waitFor(() -> changes.get() == 2);
        assertTrue(items(list).isEmpty());
        assertTrue(list.tabState.get() instanceof EmptyTabState);

        // The entered address is loaded first; idle lets the load reach the WebView.
        activity.getTabViewModel().submitInput(base + "/movie.mp4");
        idle();
        client.onPageFinished(view, base + "/movie.mp4");
        binding.reloadButton.performClick();
        // The item joins the list off the main thread; the counter follows on the main thread.
        waitFor(() -> items(list).size() == 1 && "1".equals(binding.detectedCount.getText().toString()));
        DetectedVideoItem movie = items(list).get(0);
        assertEquals("movie", movie.getTitle());
        assertEquals(base + "/movie.mp4", movie.getFormats().formats.get(0).getUrl());
        // The detected format carries the server's URL and its Content-Length, 2048.
        assertEquals(Long.valueOf(MP4_LENGTH), movie.getFormats().formats.get(0).getSize());

        // A mobile Facebook page is asked, and opened, at its desktop address.
        activity.getTabViewModel().submitInput(base + "/m.facebook/reel");
        idle();
        client.onPageFinished(view, base + "/m.facebook/reel");
        // The count before the tap, so the wait below needs two changes caused by this request.
        int asked = changes.get();
        binding.reloadButton.performClick();
        idle();
        assertEquals(base + "/www.facebook/reel", shadowOf(view).getLastLoadedUrl());
        waitFor(() -> changes.get() >= asked + 2);
    }

    /**
     * Starts the activity with a WebTab for base plus path and the "open" extra set to "home";
     * setup() runs it to the resumed state and idle drains the main looper.
     */
    private WebTabActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTabActivity.class)
                .putExtra("webtab", new WebTab(base + path, null, Collections.emptyMap(), "tab"))
                .putExtra("open", "home");
        WebTabActivity activity = Robolectric.buildActivity(WebTabActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The WebView asks its client about a request of the page. */
    private WebResourceResponse intercept(WebTabActivity activity, String url) {
        // Relative paths are joined to base; full URLs such as the localhost one are kept as
        // given.
        String full = url.startsWith("http") ? url : base + url;
        WebView view = activity.webTab.webview;
        // A subresource GET with the page as Referer, not for the main frame and without a
        // gesture; the response is returned so a caller can inspect a blocked reply.
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(full); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Referer", base + "/page.html"); }
        });
    }

    /** An MP4 and an M3U8 are found, both permissions are held, and the detection button is tapped. */
    private CardListBinding detectAndOpenSheet(WebTabActivity activity) throws Exception {
        // Waiting for the MP4 before sending the playlist keeps the rows in the order MP4, then
        // stream.
        intercept(activity, "/clip.mp4");
        waitFor(() -> items(activity.getGalvaVioModel()).size() == 1);
        intercept(activity, "/live/index.m3u8");
        // With all three permissions held, the tap opens the download sheet instead of the
        // permission sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        ((WebTabBinding) activity.getBinding()).favicon.performClick();
        idle();
        // Laying out the sheet creates the row holders that row() looks up; without it those
        // lookups return null.
        laidOut(activity.bottomSheetDialog);
        return activity.downloadBinding;
    }

    /** The first format of a row's list is tapped. */
    private static void chooseFormat(CardListBinding sheet, int position) {
        // Position picks the row; its nested list of formats is tapped at index 0.
        RecyclerView formats = (RecyclerView) row(sheet, position).binding.actionButton;
        ((BindingViewHolder) formats.findViewHolderForAdapterPosition(0)).binding.root.performClick();
        idle();
        // Lays the sheet out again so the rows rebound after the choice can be read.
        laidOut(sheet.root);
    }

    /** The pencil of the sheet, a new name typed, OK. */
    private static void rename(CardListBinding sheet, String name) {
        sheet.imageLeft.performClick();
        idle();
        // The pencil's dialog is the latest one shown, cast to its concrete type to reach its
        // input.
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        InputDialogBinding input = (InputDialogBinding) dialog.binding;
        input.addInputEt.setText(name);
        input.confirmButton.performClick();
        idle();
    }

    /** The system's permission dialog answers the last request, as the system hands its result back. */
    private static void answer(WebTabActivity activity, String permission, boolean granted) {
        // Only the first requested permission is checked and answered, as each request here asks
        // for one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        // Granting before dispatch means later permission checks see the new state.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The result intent carries the requested names and one result code, as the platform packs
        // a permission answer.
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" prefix routes this result to the activity's
        // permission handling; the request code ties it to the pending request.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, result), ClassParameter.from(String.class, "answer"));
        idle();
    }

    private static CandidateViewHolder row(CardListBinding sheet, int position) {
        // Returns null for a position whose holder isn't laid out, so callers lay out the sheet
        // first.
        return (CandidateViewHolder) sheet.list.findViewHolderForAdapterPosition(position);
    }

    private static List<DetectedVideoItem> items(GalvaVioTabViewModel list) {
        // A copy, so the test reads a fixed list while detection may still add items on other
        // threads.
        return new ArrayList<>(list.galvaVio.get());
    }

    private static ProgressRepository recording(List<DownloadItem> queued) {
        // Only insertProgress records; updates and deletes are ignored, and the stream of all
        // progress never emits.
        return new ProgressRepository() {
            public void insertProgress(DownloadItem item) { queued.add(item); }
            public void updateProgress(DownloadItem item) { }
            public void deleteProgress(DownloadItem item) { }
            public Flowable<List<DownloadItem>> getAllProgress() { return Flowable.never(); }
        };
    }

    private static void laidOut(Dialog dialog) {
        laidOut(dialog.getWindow().getDecorView());
    }

    private static void laidOut(View root) {
        // 720 px wide exactly and at most 1280 px high, which is 360dp by 640dp at the xhdpi
        // density of 2 set in Config.
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        // Lays out at the measured height, so the root is as tall as its content up to 1280 px.
        root.getRootView().layout(0, 0, 720, root.getRootView().getMeasuredHeight());
    }

    /**
     * Checks first, so a condition already true returns at once; otherwise up to 250 rounds of 20
     * ms sleep plus 100 ms of looper time, at least 5 s of real time, before the final assert
     * fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms of its clock, running the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void shot(Dialog dialog, String name) throws Exception {
        shot(dialog.getWindow().getDecorView(), name);
    }

    private static void shot(View view, String name) throws Exception {
        // Drawing gives real pixels because the class runs in native graphics mode; the view must
        // have a size, or creating the bitmap fails.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The directory is relative to the working directory and is created on first use; each
        // name gives one file, overwritten on the next run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "detection-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
