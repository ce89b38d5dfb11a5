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

import androidx.room.Room;

import app.binding.GalvaVioBinding;
import app.browser.webtab.WebTab;
import app.galvavio.BrowserFragment;
import app.tab.DefaultTab;

import com.tallelio.videodownloader.data.AppDatabase;

import databinding.ActivityMainBinding;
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
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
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

/**
 * The Browser tab of the main screen (BrowserFragment): its WebView's clients are called as the
 * WebView calls them, against a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserPageTest {
    private ServerSocket server;
    private String base;
    /** The server holds its answer to /slow.html until this opens. */
    private final CountDownLatch slow = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + server.getLocalPort();
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket)).start();
                } catch (Exception ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stopServer() throws Exception {
        slow.countDown();
        server.close();
    }

    private void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = in.readLine().split(" ");
            while (!in.readLine().isEmpty()) {
            }
            if (line[1].startsWith("/slow")) slow.await();
            String type = line[1].endsWith(".mp4") ? "video/mp4" : "text/html";
            byte[] body = new byte[type.equals("video/mp4") ? 2048 : 16];
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!line[0].equals("HEAD")) out.write(body);
            out.flush();
        } catch (Exception ignored) {
        }
    }

    @Test
    public void httpLinksOpenHereOthersAreIgnoredProgressFollows() {
        BrowserFragment page = browserTab();
        WebView webView = page.webTab.webview;
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        // A link the user taps that asks for a new window opens in the page's own WebView.
        assertTrue(chrome.onCreateWindow(new LinkView(page.requireContext(), base + "/page"), false, true,
                Message.obtain(null, 0, webView.new WebViewTransport())));
        idle();
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());
        page.browserViewModel().getOpenUrlEvent().send(new WebTab("about:blank", null, Collections.emptyMap(), "t"));
        idle();
        assertEquals(base + "/page", shadowOf(webView).getLastLoadedUrl());

        chrome.onProgressChanged(webView, 40);
        assertEquals(40, page.browserViewModel().progress.get());
        assertTrue(page.browserViewModel().isLoading.get());
        chrome.onProgressChanged(webView, 100);
        assertFalse(page.browserViewModel().isLoading.get());
    }

    @Test
    public void iconFollowsTheDetectionOfThePageRequests() throws Exception {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "videoDownloader")
                .allowMainThreadQueries().build();
        db.getDownloadDao().insert(new AdHost("localhost"));
        db.close();
        BrowserFragment page = browserTab();
        GalvaVioBinding binding = page.getBinding();
        WebView webView = page.webTab.webview;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        waitFor(() -> page.browserViewModel().isBlockedUrl("http://localhost/"));

        // A finished page is asked to youtube-dl: the loading icon until the server answers, then none.
        client.onPageFinished(webView, base + "/slow.html");
        waitFor(() -> binding.tabIcon.getBackground() != null);
        assertEquals(2131230948, shadowOf(binding.tabIcon.getBackground()).getCreatedFromResId());
        slow.countDown();
        waitFor(() -> page.getViewModel().tabState.get() instanceof DefaultTab && binding.tabIcon.getBackground() == null);
        assertEquals(2131231169, shadowOf(binding.tabIcon.getDrawable()).getCreatedFromResId());

        WebResourceResponse blocked = intercept(client, webView, "http://localhost:" + server.getLocalPort() + "/ad.mp4");
        assertEquals("text/plain", blocked.getMimeType());
        intercept(client, webView, base + "/clip.mp4");
        waitFor(() -> binding.tabIcon.getDrawable() != null
                && shadowOf(binding.tabIcon.getDrawable()).getCreatedFromResId() == 2131231171);
        assertEquals(1, page.getViewModel().galvaVio.get().size());
    }

    @Test
    public void tappingTheIconShowsToastPermissionSheetThenVideos() throws Exception {
        BrowserFragment page = browserTab();
        GalvaVioBinding binding = page.getBinding();
        binding.tabIcon.performClick();
        idle();
        assertEquals(page.getString(2131886575), ShadowToast.getTextOfLatestToast());

        intercept(shadowOf(page.webTab.webview).getWebViewClient(), page.webTab.webview, base + "/clip.mp4");
        waitFor(() -> page.getViewModel().galvaVio.get().size() == 1);
        binding.tabIcon.performClick();
        idle();
        assertTrue(page.bottomSheetPermissionDialog.isShowing());
        assertFalse(page.bottomSheetDialog.isShowing());

        page.bottomSheetPermissionDialog.dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        binding.tabIcon.performClick();
        idle();
        assertTrue(page.bottomSheetDialog.isShowing());
        assertEquals("clip", page.downloadBinding.titleA.getText().toString());
        shot(page, "browser-page");
    }

    /** The main screen starts, and the user taps its Browser tab. */
    private static BrowserFragment browserTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).tab2.performClick();
        idle();
        return (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static WebResourceResponse intercept(WebViewClient client, WebView view, String url) {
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
            msg.getData().putString("url", link);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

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
