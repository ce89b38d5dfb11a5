/*
 * Drives the Browser tab of the main activity under Robolectric. The tests call its WebView's
 * chrome and view clients by hand, against a JDK HttpServer on a free local port. The server
 * returns short HTML pages, zero-filled videos of a size given in the path (with Range support and
 * an optional delay per KiB), and one path that blocks on a latch. The tests cover link handling
 * and load progress, the detection icon and host blocking, the permission and download sheets, and
 * a download's pause, resume and delete. waitFor alternates real sleeps with main-looper time so
 * background threads and UI work both advance.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.work.impl.WorkManagerImpl;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.binding.GalvaVioBinding;
import app.browser.webtab.CandidateViewHolder;
import app.browser.webtab.WebTab;
import app.download.DownloadItem;
import app.galvavio.BrowserFragment;
import app.galvavio.VideoViewHolder;
import binding.ItemVideoBinding;
import app.tab.EmptyTabState;

import com.tallelio.videodownloader.data.AppDatabase;

import databinding.ActivityMainBinding;
import model.AdHost;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Browser tab of the main screen (BrowserFragment): its WebView's clients are called as the
 * WebView calls them, against a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserPageTest {
    private HttpServer server;
    /**
     * Scheme, host and port of the running server, set in startServer and put in front of every
     * test URL.
     */
    private String base;
    /** The server holds its answer to /slow.html until this opens. */
    private final CountDownLatch slow = new CountDownLatch(1);
    /** Milliseconds the server waits before each KiB of a video. */
    private volatile long delay;

    @Before
    public void startServer() throws Exception {
        // WorkManager keeps its instance in statics; each test's app starts its own.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // Each named static field is set to null through reflection. setAccessible lets the
            // write reach a field that is not public.
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Port 0 lets the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each request its own thread, so a held /slow request or a throttled
        // video does not stall other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Opens the latch first, so a request still parked on /slow is released before the server
        // stops.
        slow.countDown();
        server.stop(0);
    }

    /** /v/N.mp4: N bytes as video/mp4, honouring Range; anything else: a short HTML page. */
    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (OutputStream out = exchange.getResponseBody()) {
            // Requests under /slow wait here until a test or stopServer counts the latch down.
            if (path.startsWith("/slow")) slow.await();
            boolean video = path.startsWith("/v/");
            // For /v/N.mp4 the size is the digits between /v/ and the first dot: /v/2048.mp4 gives
            // a 2048-byte body. Every other path gets 16 bytes.
            byte[] data = new byte[video ? Integer.parseInt(path.substring(3, path.indexOf('.'))) : 16];
            exchange.getResponseHeaders().add("Content-Type", video ? "video/mp4" : "text/html");
            String range = exchange.getRequestHeaders().getFirst("Range");
            // A HEAD request or one without Range gets the whole length with status 200. For HEAD,
            // -1 tells the server that no body follows.
            if (exchange.getRequestMethod().equals("HEAD") || range == null) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(data.length));
                exchange.sendResponseHeaders(200, exchange.getRequestMethod().equals("HEAD") ? -1 : data.length);
                if (!exchange.getRequestMethod().equals("HEAD")) out.write(data);
                return;
            }
            // substring(6) drops the "bytes=" prefix. "bytes=1024-" splits to ["1024"] alone, so
            // the end defaults to the last byte.
            String[] ends = range.substring(6).split("-");
            int first = Integer.parseInt(ends[0]);
            // The end is clamped to the data: bytes=0-99999 on a 65536-byte video gives last =
            // 65535.
            int last = ends.length > 1 ? (int) Math.min(Long.parseLong(ends[1]), data.length - 1) : data.length - 1;
            exchange.getResponseHeaders().add("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
            // Status 206, with a length equal to the inclusive range, last - first + 1.
            exchange.sendResponseHeaders(206, last - first + 1);
            // Sends 1 KiB pieces, sleeping delay ms before each and flushing so the client sees
            // steady progress. With delay 150, 65536 bytes take 64 pieces, about 9.6 s.
            for (int at = first; at <= last; at += 1024) {
                Thread.sleep(delay);
                out.write(data, at, Math.min(1024, last - at + 1));
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away (a paused or deleted download)
        }
    }

    @Test
    public void httpLinksOpenHereOthersAreIgnoredProgressFollows() {
        // Each test starts a new main activity and opens the Browser tab, so no state carries
        // over.
        BrowserFragment page = browserTab();
        WebView webView = page.webTab.webview;
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        // A link the user taps that asks for a new window opens in the page's own WebView; the
        // window itself is refused, so the WebView waits for none.
        assertFalse(chrome.onCreateWindow(new LinkView(page.requireContext(), base + "/page"), false, true,
                Message.obtain(null, 0, webView.new WebViewTransport())));
        // Runs the main looper so the load started by onCreateWindow happens before it is checked.
        idle();
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());
        // An open-URL event for about:blank follows, and the assert below shows the last loaded
        // URL is still the link.
        page.browserViewModel().getOpenUrlEvent().send(new WebTab("about:blank", null, Collections.emptyMap(), "t"));
        idle();
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());

        // At 40 the view model stores the percent and reports loading; at 100 loading is off.
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, page.browserViewModel().progress.get());
        assertTrue(page.browserViewModel().isLoading.get());
        chrome.onProgressChanged(webView, 100);
        assertFalse(page.browserViewModel().isLoading.get());
    }

    @Test
    public void iconFollowsTheDetectionOfThePageRequests() throws Exception {
        // Seeds the app's own database file with the host localhost before the activity opens it.
        // The database is closed first so the app can open the same file. Main-thread queries are
        // allowed because the test runs on the main thread.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "videoDownloader")
                .allowMainThreadQueries().build();
        db.getAdHostDao().insert(new AdHost("localhost"));
        db.close();
        BrowserFragment page = browserTab();
        GalvaVioBinding binding = page.getBinding();
        WebView webView = page.webTab.webview;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Later steps depend on the seeded host, so the test waits until the view model blocks it.
        waitFor(() -> page.browserViewModel().isBlockedUrl("http://localhost/"));

        // A finished page is asked to youtube-dl: the loading icon until the server answers, then none.
        client.onPageFinished(webView, base + "/slow.html");
        // While /slow is held, the tab icon gets a background drawable.
        waitFor(() -> binding.tabIcon.getBackground() != null);
        assertEquals(2131230948, shadowOf(binding.tabIcon.getBackground()).getCreatedFromResId());
        // Releasing the latch lets the server answer. The tab state then turns empty and the
        // background is cleared.
        slow.countDown();
        waitFor(() -> page.getViewModel().tabState.get() instanceof EmptyTabState && binding.tabIcon.getBackground() == null);
        assertEquals(2131231169, shadowOf(binding.tabIcon.getDrawable()).getCreatedFromResId());

        // The same server reached as localhost matches the seeded host, and the response is
        // text/plain rather than the video.
        WebResourceResponse blocked = intercept(client, webView, "http://localhost:" + server.getAddress().getPort() + "/ad.mp4");
        assertEquals("text/plain", blocked.getMimeType());
        intercept(client, webView, base + "/v/2048.mp4");
        waitFor(() -> binding.tabIcon.getDrawable() != null
                && shadowOf(binding.tabIcon.getDrawable()).getCreatedFromResId() == 2131231171);
        assertEquals(1, page.getViewModel().galvaVio.get().size());
    }

    @Test
    public void tappingTheIconShowsToastPermissionSheetThenVideos() throws Exception {
        BrowserFragment page = browserTab();
        GalvaVioBinding binding = page.getBinding();
        // With nothing detected, a tap only shows a toast.
        binding.tabIcon.performClick();
        idle();
        assertEquals(page.getString(2131886575), ShadowToast.getTextOfLatestToast());

        intercept(shadowOf(page.webTab.webview).getWebViewClient(), page.webTab.webview, base + "/v/2048.mp4");
        waitFor(() -> page.getViewModel().galvaVio.get().size() == 1);
        binding.tabIcon.performClick();
        idle();
        // Without the media and notification permissions, the tap opens the permission sheet
        // instead of the download sheet.
        assertTrue(page.bottomSheetPermissionDialog.isShowing());
        assertFalse(page.bottomSheetDialog.isShowing());

        page.bottomSheetPermissionDialog.dismiss();
        // Granting the three permissions lets the next tap open the download sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        binding.tabIcon.performClick();
        idle();
        assertTrue(page.bottomSheetDialog.isShowing());
        // The title shown is the file name from /v/2048.mp4, without its extension.
        assertEquals("2048", page.downloadBinding.titleA.getText().toString());

        // Opened again, the sheet holds its callbacks on the detected set and the formats once.
        int videos = callbacks(page.getViewModel().galvaVio), formats = callbacks(page.getViewModel().selectedFormats);
        page.bottomSheetDialog.dismiss();
        binding.tabIcon.performClick();
        idle();
        assertTrue(page.bottomSheetDialog.isShowing());
        // Equal counts show that the second opening left the number of listeners on both
        // observables unchanged.
        assertEquals(videos, callbacks(page.getViewModel().galvaVio));
        assertEquals(formats, callbacks(page.getViewModel().selectedFormats));
    }

    /** How many change callbacks an observable holds. */
    static int callbacks(androidx.databinding.BaseObservable observable) {
        // Reads the private callback registry by reflection. A null registry counts as zero.
        Object registry = ReflectionHelpers.getField(observable, "mCallbacks");
        return registry == null ? 0 : ((List<?>) ReflectionHelpers.getField(registry, "mCallbacks")).size();
    }

    @Test
    public void downloadsListPausesResumesAndDeletes() throws Exception {
        BrowserFragment page = browserTab();
        GalvaVioBinding binding = page.getBinding();
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        // At 150 ms per KiB, the 65536-byte download runs for about 9.6 s, long enough to act on
        // it while it is running.
        delay = 150;
        // A detected video's download button in the page's sheet queues it.
        intercept(shadowOf(page.webTab.webview).getWebViewClient(), page.webTab.webview, base + "/v/65536.mp4");
        waitFor(() -> page.getViewModel().galvaVio.get().size() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        binding.tabIcon.performClick();
        idle();
        RecyclerView sheet = page.downloadBinding.list;
        // The sheet's list is measured and laid out by hand, so its first view holder exists for
        // the click below.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 720, 1280);
        ((CandidateViewHolder) sheet.findViewHolderForAdapterPosition(0)).binding.subtitle.performClick();

        // The row is rebound as the stored status moves on: wait for the running row's pause icon.
        waitFor(() -> status(page) == 3 && rowView(binding) != null
                && shadowOf(rowView(binding).downloadButton.getDrawable()).getCreatedFromResId() == 2131231211);
        // Each rowView call lays out again and can return a new holder, so the row is fetched
        // fresh before every check.
        ItemVideoBinding row = rowView(binding);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals("65536", row.titleText.getText().toString());
        assertEquals(2131231253, shadowOf(row.thumbnail.getDrawable()).getCreatedFromResId());
        shot(page, "browser-page-downloads");

        // The first tap on the running row's button should move the stored status to 7 and change
        // the icon.
        row.downloadButton.performClick();
        waitFor(() -> status(page) == 7 && shadowOf(rowView(binding).downloadButton.getDrawable()).getCreatedFromResId() == 2131231216);
        // The paused row shows the stored row's status text and percent.
        waitFor(() -> {
            // blockingFirst takes the current rows from the progress stream. The row matches when
            // its status text is non-empty and equal to the stored text, and the percent differs
            // by less than 0.01.
            DownloadItem stored = page.getDownloadsViewModel().progressRepository.getAllProgress().blockingFirst().get(0);
            ItemVideoBinding shown = rowView(binding);
            return !stored.getStatusText().isEmpty() && stored.getStatusText().equals(shown.subtitleText.getText().toString())
                    && Math.abs(stored.getProgress() - shown.progressBar.getProgress()) < 0.01f;
        });
        // A second tap resumes. Any status from 1 to 3 with the running icon is accepted, because
        // which of them is current depends on timing.
        rowView(binding).downloadButton.performClick();
        waitFor(() -> status(page) >= 1 && status(page) <= 3
                && shadowOf(rowView(binding).downloadButton.getDrawable()).getCreatedFromResId() == 2131231211);
        // A second tap while the row goes is ignored.
        ItemVideoBinding last = rowView(binding);
        // Two quick delete taps. The wait below shows the row gone and the list empty, with no
        // failure from the second tap.
        last.deleteButton.performClick();
        last.deleteButton.performClick();
        // -2 is what status returns when the table holds no row.
        waitFor(() -> status(page) == -2 && binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, binding.progressList.getAdapter().getItemCount());
    }

    /** The status of the page's one download in the progress table; -2 when there is none. */
    private static int status(BrowserFragment page) {
        // Blocks for the first emission of the progress stream, which holds the current rows.
        List<DownloadItem> rows = page.getDownloadsViewModel().progressRepository.getAllProgress().blockingFirst();
        // Only the first row is read, since each test queues at most one download.
        return rows.isEmpty() ? -2 : rows.get(0).status;
    }

    private static ItemVideoBinding rowView(GalvaVioBinding binding) {
        // Lays out the whole window at 720 by 1280 on every call, so the list creates its first
        // row's holder. The result is null while the list has no row.
        View root = binding.getRoot().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = binding.progressList.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((VideoViewHolder) holder).binding;
    }

    /** The main screen starts, and the user taps its Browser tab. */
    private static BrowserFragment browserTab() {
        // setup drives the activity through create, start, resume and visible before the tab is
        // tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).tab2.performClick();
        idle();
        // f1 is the tag the pager's fragment adapter gives the page at position 1, which is the
        // one tab2 selects.
        return (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static WebResourceResponse intercept(WebViewClient client, WebView view, String url) {
        // The request is built as a sub-resource GET with no headers, as a page's own request for
        // a media file would look.
        return client.shouldInterceptRequest(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /** A WebView whose focused link is [link], as a tapped link that opens a window reports it. */
    private static final class LinkView extends WebView {
        private final String link;
        /**
         * Made on the main looper, so anything posted through getHandler runs when the test idles
         * that looper.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        LinkView(Context context, String link) {
            super(context);
            this.link = link;
        }

        @Override
        public Handler getHandler() {
            return handler;
        }

        @Override
        public void requestFocusNodeHref(Message msg) {
            // Fills the url key synchronously, so the link is in the message as soon as this
            // returns.
            msg.getData().putString("url", link);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of a 20 ms sleep followed by 100 ms of looper time, about 8 s of wall
        // time, before the final assert fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Renders the window at 720 by 1280 to a PNG under target/screens for a visual check. It
     * asserts nothing.
     */
    private static void shot(BrowserFragment page, String name) throws Exception {
        View view = page.requireActivity().getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
