/*
 * Checks the main screen's home page and the guide and mini-game screens it opens. home() builds
 * MainActivity, selects page 0, fetches its TabFragment by the pager tag "f0" and clears whatever
 * was started during setup. Actions on the page start activities through the fragment's activity;
 * started() drains the shadow's queue of started activities up to one of a given class, and
 * assertWebTab polls it because web tabs are opened from coroutines. The guide and mini-game tests
 * build their activities directly.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.text.HtmlCompat;

import app.binding.GuideBinding;
import app.binding.HomeBinding;
import app.binding.WebPageBinding;
import app.browser.webtab.WebTab;
import app.tab.OpenWebTabContinuation;
import app.tab.TabFragment;

import com.tallelio.videodownloader.ui.MiniGameActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.guide.GuideActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import databinding.ActivityMainBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import media.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The home page (main screen, page 0) and the guide and mini-game screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @Test
    public void searchDoneOrGoStoresTabAndOpensWebTab() throws Exception {
        TabFragment home = home();
        HomeBinding binding = home.getBinding();
        shot(home.requireActivity(), "home");
        // A text with a dot and no scheme is opened as a https URL.
        binding.searchInput.setText("example.org/videos");
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertWebTab(home, "https://example.org/videos");
        // The input is cleared after a search.
        assertEquals("", binding.searchInput.getText().toString());
        // The new tab is stored in the app database's TabModel table and marked selected.
        try (Cursor row = RuntimeEnvironment.getApplication().openOrCreateDatabase("videoDownloader", 0, null)
                .rawQuery("SELECT _is_selected FROM TabModel WHERE _url = ?", new String[]{"https://example.org/videos"})) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
        }

        // With empty input the search button opens no web tab.
        binding.searchButton.performClick();
        idle();
        assertNull(started(home, WebTabActivity.class));
        binding.searchInput.setText("cat videos");
        binding.searchButton.performClick();
        // Text with a space becomes a Google search, the space encoded as %20.
        assertWebTab(home, "https://www.google.com/search?q=cat%20videos");
    }

    @Test
    public void tappingSearchBoxEmptiesItAndShowsKeyboardOnlyForSpacedTaps() {
        TabFragment home = home();
        HomeBinding binding = home.getBinding();
        InputMethodManager imm = home.requireContext().getSystemService(InputMethodManager.class);
        // One second passes before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.searchInput.setText("old");
        binding.searchInput.performClick();
        // That tap empties the box and gives it focus.
        assertEquals("", binding.searchInput.getText().toString());
        assertTrue(binding.searchInput.hasFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The keyboard is still hidden 250 ms after the tap and shown by 300 ms.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(shadowOf(imm).isSoftInputVisible());

        binding.searchInput.setText("typed");
        // A tap 400 ms after the previous one keeps the typed text; the next, 100 ms later,
        // empties it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        binding.searchInput.performClick();
        assertEquals("typed", binding.searchInput.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        binding.searchInput.performClick();
        assertEquals("", binding.searchInput.getText().toString());
    }

    @Test
    public void siteShortcutsOpenTheirSites() throws Exception {
        TabFragment home = home();
        HomeBinding b = home.getBinding();
        // Buttons and URLs are paired by index, so both arrays must keep the same length and
        // order.
        View[] shortcuts = {b.sharechatButton, b.tumblrButton, b.xButton, b.rumbleButton, b.googleButton, b.facebookButton,
                b.instagramButton, b.tiktokButton, b.vimeoButton, b.imdbButton, b.dailymotionButton};
        String[] sites = {"https://www.sharechat.com/", "https://www.tumblr.com/explore/video", "https://x.com", "https://rumble.com",
                "https://www.google.com", "https://www.facebook.com/reel", "https://www.instagram.com/reels", "https://www.tiktok.com",
                "https://vimeo.com/watch", "https://www.imdb.com", "https://www.dailymotion.com"};
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            assertWebTab(home, sites[i]);
        }
    }

    @Test
    public void homeButtonsStartTheirScreens() throws Exception {
        TabFragment home = home();
        HomeBinding b = home.getBinding();
        b.guideButton.performClick();
        IntentForResult guide = started(home, GuideActivity.class);
        // The guide is started for a result, so it has a request code of 0 or more.
        assertEquals("home", guide.intent.getStringExtra("open"));
        assertTrue(guide.requestCode >= 0);
        b.gameButton.performClick();
        // A plain start is recorded with request code -1.
        assertEquals(-1, started(home, MiniGameActivity.class).requestCode);
        b.bookmarksButton.performClick();
        IntentForResult bookmarks = started(home, HistoryActivity.class);
        assertEquals("bookmark", bookmarks.intent.getStringExtra("open"));
        assertEquals("home", bookmarks.intent.getStringExtra("start"));
        b.historyButton.performClick();
        IntentForResult history = started(home, HistoryActivity.class);
        assertEquals("history", history.intent.getStringExtra("open"));
        assertEquals("home", history.intent.getStringExtra("start"));
        b.tabsButton.performClick();
        assertEquals("home", started(home, TabsActivity.class).intent.getStringExtra("open"));
    }

    @Test
    public void guideShowsHomeOrDownloadsHelpAndBackCloses() throws Exception {
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("open", "home");
        // With open=home the guide shows the home help.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, fromHome).setup().get();
        GuideBinding binding = (GuideBinding) activity.getBinding();
        assertEquals("Home", binding.tvTitle.getText().toString());
        // The expected text goes through the same HTML conversion the screen uses.
        assertEquals(html(activity, R.string.home_details_description), binding.tvDescription.getText().toString());
        assertEquals(R.drawable.one, shadowOf(binding.ivFirst.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.two, shadowOf(binding.ivSecond.getDrawable()).getCreatedFromResId());
        shot(activity, "guide-home");
        binding.btnBack.performClick();
        assertTrue(activity.isFinishing());

        // Without the extra the guide shows the downloads help.
        activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        binding = (GuideBinding) activity.getBinding();
        assertEquals("Downloads", binding.tvTitle.getText().toString());
        assertEquals(html(activity, R.string.downloads_details_description), binding.tvDescription.getText().toString());
        assertEquals(R.drawable.three, shadowOf(binding.ivFirst.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.four, shadowOf(binding.ivSecond.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void miniGameLoadsGameGoesBackClosesAndKeepsItsPage() throws Exception {
        ActivityController<MiniGameActivity> controller = Robolectric.buildActivity(MiniGameActivity.class).setup();
        WebView web = ((WebPageBinding) controller.get().getBinding()).webView;
        WebSettings settings = web.getSettings();
        // JavaScript, DOM storage and built-in zoom are on; zoom buttons and the user-gesture rule
        // for media are off.
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls() || settings.getMediaPlaybackRequiresUserGesture());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertEquals("https://poki.com/en/mobile", shadowOf(web).getLastLoadedUrl());

        // The player opens a game inside the page; the screen is recreated (rotation) and keeps it.
        shadowOf(web).pushEntryToHistory("https://poki.com/en/mobile");
        shadowOf(web).pushEntryToHistory("https://poki.com/en/g/some-game");
        // After recreation the WebView loads the last history entry instead of the start page.
        controller.recreate();
        web = ((WebPageBinding) controller.get().getBinding()).webView;
        assertEquals("https://poki.com/en/g/some-game", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).setCanGoBack(true);
        // Back goes back in the page while it can, and finishes the screen once it cannot.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(controller.get().isFinishing());
        shadowOf(web).setCanGoBack(false);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());

        MiniGameActivity again = Robolectric.buildActivity(MiniGameActivity.class).setup().get();
        ((WebPageBinding) again.getBinding()).image.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void openWebTabLambdaRunsInsideWithContextOnKotlinxScope() throws Exception {
        TabFragment home = home();
        WebTab tab = MediaUtils.toWebTab("example.org");
        // Runs the fragment's open-tab continuation inside withContext on the runBlocking scope,
        // then checks the tab it starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                BuildersKt.withContext(scope.getCoroutineContext(), new OpenWebTabContinuation(home, tab, null), continuation));
        IntentForResult opened = started(home, WebTabActivity.class);
        assertEquals("https://example.org", ((WebTab) opened.intent.getSerializableExtra("webtab")).url);
    }

    /** Waits for the tab to open in WebTabActivity, as the coroutines deliver it. */
    private static void assertWebTab(TabFragment home, String url) throws Exception {
        IntentForResult opened = null;
        // Up to 100 × 20 ms for the coroutine to start the tab.
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            opened = started(home, WebTabActivity.class);
        }
        assertEquals(url, ((WebTab) opened.intent.getSerializableExtra("webtab")).url);
        assertEquals("home", opened.intent.getStringExtra("open"));
        // A request code of 0 or more means the tab was started for a result.
        assertTrue("through screenLauncher", opened.requestCode >= 0);
    }

    /** Drains the started activities up to the first of [type], or null. */
    private static IntentForResult started(TabFragment home, Class<? extends Activity> type) {
        idle();
        IntentForResult next;
        // Every intent read is consumed, including those of other classes skipped on the way.
        while ((next = shadowOf(home.requireActivity()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private static TabFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).viewPager.setCurrentItem(0, false);
        idle();
        TabFragment home = (TabFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // No started activity has the class name of Activity itself, so this drains everything
        // setup started and leaves the queue empty.
        started(home, Activity.class);
        return home;
    }

    private static String html(Activity activity, int id) {
        // Legacy mode turns the string resource's HTML into plain text for comparison.
        return HtmlCompat.fromHtml(activity.getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }

    private static void idle() {
        // Five passes run tasks that were posted by tasks of the pass before.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // Files are prefixed home- under target/screens.
        try (FileOutputStream out = new FileOutputStream("target/screens/home-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
