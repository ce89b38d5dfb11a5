/*
 * Drives the web tab screen through its toolbar, address box and the WebView's two clients, and
 * checks what each event leaves in the views, in the Room database and in the queue of started
 * activities. Each test opens the screen with open(), then calls the client callbacks by hand in
 * the order a real load would: page started, history updated, progress, page finished. Work the
 * screen finishes off the main thread is polled with waitFor, which sleeps and drains the main
 * looper until its condition holds or about four seconds pass. The local server and the database
 * are created before each test and closed after it.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.room.Room;

import app.binding.WebTabBinding;
import app.browser.webtab.WebTab;

import com.sun.net.httpserver.HttpServer;
import com.tallelio.videodownloader.data.AppDatabase;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web tab as the home page opens it ("webtab" = a WebTab, "open" = "home"). Robolectric's WebView
 * loads nothing and calls no client, so each test calls the clients as the WebView would; the
 * pages, icons and intercepted requests are served by a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    /**
     * Local HTTP server on a port the system picks; it answers every path with the same PNG, or
     * with an empty 404 for paths under /missing.
     */
    private HttpServer server;
    private String base;
    /**
     * One "METHOD path" entry per handled request, such as "GET /page" or "HEAD /script.js";
     * copy-on-write because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> served = new CopyOnWriteArrayList<>();
    /**
     * Built under the same name as the screen's database, so rows inserted here reach the screen
     * and rows it writes can be queried here, as the tests rely on.
     */
    private AppDatabase db;

    @Before
    public void start() throws Exception {
        // A 4x4 bitmap is compressed once to PNG bytes and used as the body of every successful
        // response, so any fetched page also decodes as an icon.
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, read back into base after start; a backlog of
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            served.add(exchange.getRequestMethod() + " " + path);
            // Paths starting with /missing get an empty body and a 404, which the history test
            // uses to make an icon fetch fail.
            byte[] body = path.startsWith("/missing") ? new byte[0] : png.toByteArray();
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // A length of -1 means no body, as HEAD needs; for a /missing GET the length is 0,
            // which HttpServer treats as a chunked body, ended empty when the stream closes.
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Closing the stream through try-with-resources completes the exchange; a HEAD
                // response must carry no body.
                if (!"HEAD".equals(exchange.getRequestMethod())) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Main-thread queries are allowed so the helpers below can read and write on the test
        // thread.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "videoDownloader")
                .allowMainThreadQueries().build();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        db.close();
    }

    @Test
    public void openingATabLoadsItsUrlAndKeepsTheSelectedTabRowCurrent() throws Exception {
        // The selected row uses id t1, the same id open() puts in the WebTab, so the screen's URL
        // update targets this row.
        sql("INSERT INTO TabModel (_id, _url, _is_selected) VALUES (?, ?, 1)", "t1", base + "/old");
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        // The start URL is already loaded by the end of setup, so the shadow records it without
        // any client call.
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());

        client(activity).onPageStarted(webView, base + "/page", null);
        // The row is updated off the main thread, so its new URL is polled for instead of asserted
        // once.
        waitFor(() -> (base + "/page").equals(value("SELECT _url FROM TabModel WHERE _id = ?", "t1")));
    }

    @Test
    public void theAddressBoxLoadsAnAddressAsItIsAndSearchesOtherText() {
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;

        // A full address is loaded exactly as typed.
        type(activity, base + "/typed");
        assertEquals(base + "/typed", shadowOf(webView).getLastLoadedUrl());
        type(activity, "funny cats");
        // Plain text becomes a search URL, with the space percent-encoded as %20.
        assertEquals("https://www.google.com/search?q=funny%20cats", shadowOf(webView).getLastLoadedUrl());
        type(activity, "file:///sdcard/page.html");
        // A file: address is not loaded as typed; the test only requires the load to end on an
        // https address.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void theProgressBarFollowsTheLoadAndTheTitleFollowsThePage() {
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        WebTabBinding binding = (WebTabBinding) activity.getBinding();

        // Progress below 100 has to show the bar holding the same value.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        idle();
        assertEquals(40, binding.progressBar.getProgress());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Both progress 100 and page finished are sent before the bar is expected to be hidden.
        client(activity).onPageFinished(webView, base + "/page");
        idle();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        // Compared with getTitle() instead of a literal, since this WebView parses no page; the
        // title view only has to mirror it.
        assertEquals(webView.getTitle(), binding.titleView.getText().toString());
    }

    @Test
    public void eachVisitedUrlBecomesAHistoryRowWithItsTitleAndIcon() throws Exception {
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;

        // A recorded visit makes the screen fetch the page from the server, hence the GET /page
        // entry; length(favicon) > 0 waits until those PNG bytes are stored.
        client(activity).doUpdateVisitedHistory(webView, base + "/page", false);
        waitFor(() -> count("SELECT COUNT(*) FROM HistoryItem WHERE url = ? AND length(favicon) > 0", base + "/page") == 1);
        assertEquals(webView.getTitle(), value("SELECT title FROM HistoryItem WHERE url = ?", base + "/page"));
        assertTrue(served.contains("GET /page"));

        // The icon fetch fails (404): the row is kept without an icon.
        client(activity).doUpdateVisitedHistory(webView, base + "/missing", false);
        // A 404 icon still leaves a row for the URL, stored as plain history and not as a
        // bookmark.
        waitFor(() -> count("SELECT COUNT(*) FROM HistoryItem WHERE url = ? AND isBookmark = 0", base + "/missing") == 1);
    }

    @Test
    public void theStarBookmarksThePageAndShowsTheCurrentPagesState() throws Exception {
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        client(activity).doUpdateVisitedHistory(webView, base + "/page", false);
        // The star acts only once the screen holds the history item of the current page, which is
        // set in the background after the visit.
        waitFor(() -> activity.historyItem != null);

        binding.favoriteIcon.performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM HistoryItem WHERE url = ? AND isBookmark = 1", base + "/page") == 1);
        // After the bookmark row is written, the star drawable switches to icon_star_full.
        waitFor(() -> star(binding) == R.drawable.icon_star_full);

        client(activity).doUpdateVisitedHistory(webView, base + "/other", false);
        // Visiting /other switches the star to icon_star_full_active while /other stays
        // unbookmarked, so the drawable depends on the page shown and not only on saved rows.
        waitFor(() -> star(binding) == R.drawable.icon_star_full_active);
        assertEquals(0, count("SELECT COUNT(*) FROM HistoryItem WHERE url = ? AND isBookmark = 1", base + "/other"));
    }

    @Test
    public void toolbarSharesGoesBackStopsReloadsOpensTabsAndCloses() {
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        ShadowWebView shadow = shadowOf(webView);
        WebTabBinding binding = (WebTabBinding) activity.getBinding();

        binding.shareButton.performClick();
        // Share starts a chooser whose inner intent carries the page URL as EXTRA_TEXT.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(base + "/page", send.getStringExtra(Intent.EXTRA_TEXT));

        // The WebView records each page in its history as it loads.
        shadow.pushEntryToHistory(base + "/page");
        type(activity, base + "/second");
        shadow.pushEntryToHistory(base + "/second");
        // With two history entries the first back press calls goBack once; the shadow then has
        // nothing behind it, so the second press must not call goBack, which leaves the count at
        // 1.
        binding.backButton.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(webView.canGoBack());
        binding.backButton.performClick();
        assertEquals(1, shadow.getGoBackInvocations());

        // While loading the button stops; once loaded it reloads.
        shadow.getWebChromeClient().onProgressChanged(webView, 30);
        // Progress 30 marks the tab model as loading, so the reload button only stops: the flag
        // clears and no reload is counted.
        assertTrue(activity.getTabViewModel().isLoading.get());
        binding.reloadButton.performClick();
        assertFalse(activity.getTabViewModel().isLoading.get());
        assertEquals(0, shadow.getReloadInvocations());
        client(activity).onPageFinished(webView, base + "/page");
        binding.reloadButton.performClick();
        // After page finished the same button reloads, counted once.
        assertEquals(1, shadow.getReloadInvocations());

        binding.tabsButton.performClick();
        // nextStarted(null) takes the next started activity of any action; the chooser was already
        // taken from the queue above.
        assertEquals(TabsActivity.class.getName(), nextStarted(null).getComponent().getClassName());
        binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersThePageReachedByALink() throws Exception {
        WebTabActivity activity = open(base + "/a");
        WebView webView = activity.webTab.webview;
        client(activity).onPageStarted(webView, base + "/c", null);
        client(activity).doUpdateVisitedHistory(webView, base + "/c", false);
        client(activity).onPageFinished(webView, base + "/c");
        waitFor(() -> count("SELECT COUNT(*) FROM HistoryItem WHERE url = ?", base + "/c") == 1);

        ((WebTabBinding) activity.getBinding()).shareButton.performClick();
        Intent send = nextStarted(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(base + "/c", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blockedHostsGetEmptyAnswersAndPopupsOpenOnlyUserLinks() throws Exception {
        sql("INSERT INTO AdHost (host) VALUES (?)", "ads.test");
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        WebViewClient client = client(activity);
        // The blocked list is loaded in the background, so the test waits until a subdomain of
        // ads.test reports blocked before intercepting anything.
        waitFor(() -> activity.getTabViewModel().isBlockedUrl("http://www.ads.test/x"));

        WebResourceResponse empty = client.shouldInterceptRequest(webView, request("http://ads.test/banner.js"));
        assertEquals("text/plain", empty.getMimeType());
        // An immediate -1 from read() shows that the blocked answer has an empty body.
        assertEquals(-1, empty.getData().read());
        // An unblocked request returns null, which lets the WebView fetch it itself; the server
        // later receives a HEAD for the same path, awaited on the next line.
        assertNull(client.shouldInterceptRequest(webView, request(base + "/script.js")));
        waitFor(() -> served.contains("HEAD /script.js"));

        // true means the WebView does not load the URL: blocked hosts and intent: URLs are both
        // taken over, while the server's own page loads normally.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://m.ads.test/landing")));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://scan/#Intent;end")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request(base + "/next")));

        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // The arguments are view, isDialog, isUserGesture and the result message. A blocked link
        // is refused even with a gesture, and a popup without a gesture is refused with nothing
        // new loaded.
        assertFalse(chrome.onCreateWindow(new LinkView(activity, "http://ads.test/pop"), false, true, transport(webView)));
        assertFalse(chrome.onCreateWindow(new LinkView(activity, base + "/auto"), false, false, transport(webView)));
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());
        // A popup with a gesture to an allowed link also returns false, but its URL is loaded into
        // the current WebView once the looper runs.
        assertFalse(chrome.onCreateWindow(new LinkView(activity, base + "/popup"), false, true, transport(webView)));
        idle();
        assertEquals(base + "/popup", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fullscreenVideoTakesTheScreenAndProxyLoginComesFromTheSettings() {
        // commit() writes synchronously, so the credentials are stored before the screen starts
        // and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
                .putString("proxy_user", "ann").putString("proxy_password", "secret").commit();
        WebTabActivity activity = open(base + "/page");
        WebView webView = activity.webTab.webview;
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        View video = new FrameLayout(activity);

        chrome.onShowCustomView(video, null);
        assertEquals(View.GONE, binding.contentView.getVisibility());
        assertEquals(View.GONE, binding.controlsView.getVisibility());
        assertSame(video, binding.customView.getChildAt(0));
        // Fullscreen keeps the screen on and lets the user's rotation setting choose the
        // orientation.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, binding.contentView.getVisibility());
        assertEquals(View.VISIBLE, binding.controlsView.getVisibility());
        assertEquals(0, binding.customView.getChildCount());
        // Hiding the custom view restores both view groups, removes the video view and clears the
        // keep-screen-on flag.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The device's proxy asks for the login; a site that asks is refused.
        String[] login = new String[3];
        // Slots 0 and 1 take what proceed() gets and slot 2 records a cancel; one handler serves
        // both requests, so the final check sees the effects of both.
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                login[0] = user;
                login[1] = password;
            }

            @Override
            public void cancel() {
                login[2] = "cancelled";
            }
        };
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            client(activity).onReceivedHttpAuthRequest(webView, handler, "site.test", "members");
            assertArrayEquals(new String[]{null, null, "cancelled"}, login);
            client(activity).onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "proxy");
        } finally {
            System.clearProperty("http.proxyHost");
        }
        assertArrayEquals(new String[]{"ann", "secret", "cancelled"}, login);
    }

    /** A WebView whose focused link is [link], as the page under a tap would report it. */
    private static final class LinkView extends WebView {
        /**
         * The URL this view hands back as the focused link.
         */
        private final String link;
        /**
         * A main-looper handler is returned by getHandler because a WebView that is not attached
         * to a window would otherwise return null.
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
            // Only fills the message's data bundle under the key url; the message is not sent.
            msg.getData().putString("url", link);
        }
    }

    private WebTabActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTabActivity.class);
        Bundle bundle = new Bundle();
        // The tab is serialized under the key webtab with id t1, which matches the row the first
        // test inserts.
        bundle.putSerializable("webtab", new WebTab(url, null, Collections.emptyMap(), "t1"));
        intent.putExtras(bundle);
        intent.putExtra("open", "home");
        // setup() runs create, start, post-create, resume and visible, so the WebView and its
        // clients exist; idle() then runs what that lifecycle posted to the main looper.
        WebTabActivity activity = Robolectric.buildActivity(WebTabActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static int star(WebTabBinding binding) {
        // The resource id the current drawable was created from, or 0 when there is none, so star
        // states compare as R.drawable ids.
        return binding.favoriteIcon.getDrawable() == null ? 0 : shadowOf(binding.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    private static WebViewClient client(WebTabActivity activity) {
        return shadowOf(activity.webTab.webview).getWebViewClient();
    }

    private static void type(WebTabActivity activity, String text) {
        WebTabBinding binding = (WebTabBinding) activity.getBinding();
        binding.addressInput.setText(text);
        // IME_ACTION_DONE is the editor action the tests rely on to submit the address box.
        binding.addressInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private static Message transport(WebView webView) {
        // Puts a WebViewTransport in the message's obj, the shape onCreateWindow takes as its
        // result message.
        return Message.obtain(null, 0, webView.new WebViewTransport());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            // Every request reports main frame, no redirect, a user gesture and GET, so the
            // clients decide on the URL alone.
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The next started activity with this action (any, when null), from the app-wide queue. */
    private static Intent nextStarted(String action) {
        Intent intent;
        do {
            // Intents with another action are discarded during the search; at the end of the queue
            // the loop returns null.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && action != null && !action.equals(intent.getAction()));
        return intent;
    }

    private void sql(String statement, Object... args) {
        db.getOpenHelper().getWritableDatabase().execSQL(statement, args);
    }

    private String value(String query, String arg) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(query, new Object[]{arg})) {
            // First column of the first row, or null when there is no row, in which case count()
            // would fail in parseInt.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private int count(String query, String arg) {
        // COUNT(*) always yields one row, so its text parses as an int.
        return Integer.parseInt(value(query, arg));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds; each round drains the main looper so
        // callbacks posted by background work get to run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is checked once more after the loop, so a timeout ends in a failed
        // assertion.
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // Runs the messages that are due now on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
