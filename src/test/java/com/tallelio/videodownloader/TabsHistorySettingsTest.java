/*
 * Drives the tabs screen, the history and bookmarks screen and the settings page under
 * Robolectric, building each activity with the extras its caller sends and feeding data into the
 * app's repositories from a worker thread. Because those writes reach the screens later, most
 * checks go through waitUntil, which alternates 100 ms of looper time with a 20 ms real sleep
 * until a condition holds or about five seconds pass. The card, row and started helpers read back
 * view holders and started intents after idling the looper, and value() reads the latest emission
 * of a LiveData. Settings tests reach the page by switching the main screen to its fourth tab and
 * draining the splash start first; laid-out screens are saved as PNGs.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryBinding;
import app.binding.HistoryItemBinding;
import app.binding.SettingsBinding;
import app.browser.webtab.WebTab;
import app.dialogs.ConfirmDialog;
import app.dialogs.EditEntryDialog;
import app.dialogs.RatingDialog;
import app.history.HistoryViewHolder;
import app.model.HistoryItem;
import app.repository.HistoryRepository;
import app.tabs.StreamInfo;
import app.tabs.TabViewHolder;
import app.ui.settings.SettingsFragment;

import binding.TabsBinding;

import com.sun.net.httpserver.HttpServer;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import databinding.ActivityMainBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tabs screen, the history and bookmarks screen and the settings page, each started with the
 * intent its caller sends; tabs and rows are made through the app's own repositories. PNGs go to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsHistorySettingsTest {

    // ---- Tabs screen (from the home page: open=home; from the web tab's tab button: no extra)

    @Test
    public void tabsScreenCountsTabsAndShowsCards() throws Exception {
        // open=home is what the home page sends; before any insert the count label reads "0 tabs".
        TabsActivity activity = tabs(new Intent(app(), TabsActivity.class).putExtra("open", "home"));
        TabsBinding binding = (TabsBinding) activity.getBinding();
        assertEquals("0 tabs", binding.tvTabNumber.getText().toString());
        // The third argument is the selected flag and the fourth the thumbnail bytes: tab a gets a
        // red 16 by 16 PNG and is not selected, tab b has no thumbnail and is selected.
        addTab(activity, new StreamInfo("a", "https://a.example/", false, png(Color.RED)));
        addTab(activity, new StreamInfo("b", "https://b.example/", true, null));
        // Inserts land in storage from another thread, so the adapter is polled until both cards
        // exist.
        waitUntil(() -> binding.rvTabs.getAdapter().getItemCount() == 2);
        assertEquals("2 tabs", binding.tvTabNumber.getText().toString());
        TabViewHolder a = card(binding.rvTabs, 0), b = card(binding.rvTabs, 1);
        // The card title shows the URL, not the first argument.
        assertEquals("https://a.example/", a.binding.title.getText().toString());
        assertEquals("https://b.example/", b.binding.title.getText().toString());
        // The thumbnail is set some time after binding, so it is polled; a tab with null bytes
        // keeps an empty image.
        waitUntil(() -> a.binding.tabThumbnail.getDrawable() != null);
        assertNull(b.binding.tabThumbnail.getDrawable());
        // Only the selected tab gets the selected card and outline tints; the other card keeps the
        // unselected tint.
        assertEquals(activity.getColor(R.color.tab_card_selected), b.binding.card.getBackgroundTintList().getDefaultColor());
        assertEquals(activity.getColor(R.color.tab_card_outline_selected), b.binding.cardOutline.getBackgroundTintList().getDefaultColor());
        assertEquals(activity.getColor(R.color.tab_card_unselected), a.binding.card.getBackgroundTintList().getDefaultColor());
        shot(activity, "tabs");
    }

    @Test
    public void tappingCardSelectsItAndOpensItInWebTab() throws Exception {
        TabsActivity activity = tabs(new Intent(app(), TabsActivity.class));
        TabsBinding binding = (TabsBinding) activity.getBinding();
        addTab(activity, new StreamInfo("a", "https://a.example/", true, null));
        addTab(activity, new StreamInfo("b", "https://b.example/", false, null));
        waitUntil(() -> binding.rvTabs.getAdapter().getItemCount() == 2);
        card(binding.rvTabs, 1).binding.root.performClick();
        // Waits because the web tab start is posted once a background job finishes.
        Intent web = started(activity);
        assertEquals(WebTabActivity.class.getName(), web.getComponent().getClassName());
        // The web tab receives open=tab and the tapped tab serialised under "webtab".
        assertEquals("tab", web.getStringExtra("open"));
        assertEquals("https://b.example/", ((WebTab) web.getSerializableExtra("webtab")).url);
        // The selection moves to the tapped card and the other card is deselected; the change is
        // stored asynchronously, so it is polled.
        waitUntil(() -> activity.getTabList().get(1).selected && !activity.getTabList().get(0).selected);
    }

    @Test
    public void menuIconDeletesTabAndCountFollows() throws Exception {
        TabsActivity activity = tabs(new Intent(app(), TabsActivity.class));
        TabsBinding binding = (TabsBinding) activity.getBinding();
        addTab(activity, new StreamInfo("a", "https://a.example/", false, null));
        addTab(activity, new StreamInfo("b", "https://b.example/", true, null));
        waitUntil(() -> binding.rvTabs.getAdapter().getItemCount() == 2);
        // The menu icon deletes straight away, with no confirmation and no new screen.
        card(binding.rvTabs, 0).binding.menu.performClick();
        waitUntil(() -> binding.rvTabs.getAdapter().getItemCount() == 1);
        // The label keeps the plural word even for one tab.
        assertEquals("1 tabs", binding.tvTabNumber.getText().toString());
        assertEquals("https://b.example/", card(binding.rvTabs, 0).binding.title.getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void addOpensNewGoogleTabInWebTabAndCloseFinishes() throws Exception {
        TabsActivity home = tabs(new Intent(app(), TabsActivity.class).putExtra("open", "home"));
        addTab(home, new StreamInfo("a", "https://a.example/", true, null));
        waitUntil(() -> home.getTabList().size() == 1);
        ((TabsBinding) home.getBinding()).btnAddTab.performClick();
        Intent web = started(home);
        assertEquals(WebTabActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("tab", web.getStringExtra("open"));
        assertEquals("https://www.google.com", ((WebTab) web.getSerializableExtra("webtab")).url);
        assertEquals(2, shadowOf(home).getResultCode());
        assertTrue(home.isFinishing());
        // The new tab is appended after the existing one, becomes the selected tab and clears the
        // old tab's selection.
        waitUntil(() -> home.getTabList().size() == 2);
        StreamInfo added = home.getTabList().get(1);
        assertEquals("https://www.google.com", added.url);
        assertTrue(added.selected);
        assertFalse(home.getTabList().get(0).selected);

        // Opened from the web tab's tab button, close leaves without a result or a new screen.
        TabsActivity fromWebTab = tabs(new Intent(app(), TabsActivity.class));
        ((TabsBinding) fromWebTab.getBinding()).btnClose.performClick();
        // Without the open extra the close button finishes with RESULT_CANCELED.
        assertTrue(fromWebTab.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromWebTab).getResultCode());
        assertNull(shadowOf(fromWebTab).peekNextStartedActivity());
    }

    // ---- History and bookmarks (from the home page: open=history / open=bookmark, start=home)

    @Test
    public void historyListsVisitsNewestFirstAndClearKeepsBookmarks() throws Exception {
        // history("history") sends open=history and start=home, as the home page does.
        HistoryActivity activity = history("history");
        HistoryBinding binding = (HistoryBinding) activity.getBinding();
        // With no rows the list is hidden and the empty view shown; the history mode also hides
        // the add button.
        waitUntil(() -> binding.recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.history), binding.titleView.getText().toString());
        assertEquals(View.GONE, binding.addButton.getVisibility());
        // Arguments are id, title, URL, a time value that orders rows newest first, the bookmark
        // flag and favicon bytes.
        save(activity, new HistoryItem("1", "Old page", "https://old.example/", 1000L, false, null));
        save(activity, new HistoryItem("2", "New page", "https://new.example/", 2000L, false, null));
        save(activity, new HistoryItem("3", "Kept", "https://kept.example/", 3000L, true, null));
        // Only the two plain visits are listed; the bookmarked item stays out of the history list.
        waitUntil(() -> activity.items.size() == 2);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals("New page", row(binding.recyclerView, 0).title.getText().toString());
        assertEquals("https://old.example/", row(binding.recyclerView, 1).url.getText().toString());
        shot(activity, "history");

        // Clearing removes the visits but not bookmarks, which are then read straight from the
        // repository.
        binding.clearButton.performClick();
        waitUntil(() -> activity.items.isEmpty() && binding.emptyView.getVisibility() == View.VISIBLE);
        // An empty query returns every bookmark.
        List<HistoryItem> bookmarks = value(activity.getHistoryViewModel().getRepository().getBookmarks(""));
        assertEquals(1, bookmarks.size());
        assertEquals("Kept", bookmarks.get(0).title);
    }

    @Test
    public void searchFiltersAndClosingRestoresToolbar() throws Exception {
        HistoryActivity activity = history("history");
        HistoryBinding binding = (HistoryBinding) activity.getBinding();
        save(activity, new HistoryItem("1", "Cats", "https://cats.example/", 1000L, false, null));
        save(activity, new HistoryItem("2", "Dogs", "https://dogs.example/", 2000L, false, null));
        waitUntil(() -> activity.items.size() == 2);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The search button swaps the toolbar for the search bar, focuses the input and raises the
        // soft keyboard.
        binding.searchButton.performClick();
        assertEquals(View.VISIBLE, binding.searchBar.getVisibility());
        assertEquals(View.GONE, binding.toolbar.getVisibility());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(binding.searchInput.hasFocus());
        binding.searchInput.setText("cat");
        // Filtering happens after the text change reaches the list, so the count is polled down to
        // one.
        waitUntil(() -> activity.items.size() == 1);
        assertEquals("Cats", activity.items.get(0).title);

        // Closing search restores the toolbar, hides the keyboard, clears the text and brings back
        // the full list.
        binding.closeSearchButton.performClick();
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
        assertEquals(View.GONE, binding.searchBar.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("", binding.searchInput.getText().toString());
        waitUntil(() -> activity.items.size() == 2);

        binding.searchButton.performClick();
        binding.searchInput.setText("dog");
        waitUntil(() -> activity.items.size() == 1);
        // The clear-query button only empties the field, and the unfiltered list returns.
        binding.clearQueryButton.performClick();
        assertEquals("", binding.searchInput.getText().toString());
        waitUntil(() -> activity.items.size() == 2);
    }

    @Test
    public void openingEntryStoresTabAndOpensItsUrlInWebTab() throws Exception {
        HistoryActivity activity = history("history");
        HistoryBinding binding = (HistoryBinding) activity.getBinding();
        save(activity, new HistoryItem("1", "Page", "https://page.example/", 1000L, false, null));
        waitUntil(() -> activity.items.size() == 1);
        // Opening an entry starts the web tab with that URL and also stores it as a tab.
        row(binding.recyclerView, 0).root.performClick();
        Intent web = started(activity);
        assertEquals(WebTabActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://page.example/", ((WebTab) web.getSerializableExtra("webtab")).url);
        // Exactly one stored tab, holding the entry's URL and marked selected.
        List<StreamInfo> tabs = value(activity.getTabModelLazy().getValue().getAllTabs());
        assertEquals(1, tabs.size());
        assertEquals("https://page.example/", tabs.get(0).url);
        assertTrue(tabs.get(0).selected);
    }

    @Test
    public void deletingEntryAsksFirstThenRemovesIt() throws Exception {
        HistoryActivity activity = history("history");
        HistoryBinding binding = (HistoryBinding) activity.getBinding();
        save(activity, new HistoryItem("1", "Page", "https://page.example/", 1000L, false, null));
        waitUntil(() -> activity.items.size() == 1);
        // Delete first shows a ConfirmDialog; cancelling closes it and keeps the row.
        row(binding.recyclerView, 0).deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        confirm.findViewById(R.id.confirm_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, activity.items.size());

        row(binding.recyclerView, 0).deleteButton.performClick();
        // Confirming removes the row, and the empty view returns once the list is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        waitUntil(() -> activity.items.isEmpty() && binding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookmarksShowOnlyBookmarksWithOpenShareAndDelete() throws Exception {
        // Bookmark mode changes the title, shows the add button, hides the clear button and lists
        // only saved items.
        HistoryActivity activity = history("bookmark");
        HistoryBinding binding = (HistoryBinding) activity.getBinding();
        assertEquals(activity.getString(R.string.bookmarks), binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.addButton.getVisibility());
        assertEquals(View.GONE, binding.clearButton.getVisibility());
        save(activity, new HistoryItem("1", "Visit", "https://visit.example/", 1000L, false, null));
        save(activity, new HistoryItem("2", "Mark", "https://mark.example/", 2000L, true, null));
        waitUntil(() -> activity.items.size() == 1);
        HistoryItemBinding row = row(binding.recyclerView, 0);
        assertEquals("Mark", row.title.getText().toString());
        assertEquals(View.VISIBLE, row.shareButton.getVisibility());
        shot(activity, "bookmarks");

        // Share starts a chooser with a fixed literal title wrapping an ACTION_SEND that carries
        // the title as subject and the URL as text.
        row.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Chia sẻ qua", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Mark", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://mark.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping a bookmark opens its URL in the web tab.
        row.root.performClick();
        assertEquals("https://mark.example/", ((WebTab) started(activity).getSerializableExtra("webtab")).url);

        row(binding.recyclerView, 0).deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        waitUntil(() -> activity.items.isEmpty() && binding.emptyView.getVisibility() == View.VISIBLE);
        // The empty text in bookmark mode is the bookmarks prompt, not the history message.
        assertEquals(activity.getString(R.string.no_bookmarks_yet_add_your_favorite_sites), binding.emptyView.getText().toString());
    }

    @Test
    public void addBookmarkDialogSavesItWithIconFetchedOrNot() throws Exception {
        byte[] icon = png(Color.BLUE);
        // Port 0 lets the system pick a free port; the handler serves the blue PNG only at
        // /icon.png and answers 404 elsewhere.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? icon.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(icon);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HistoryActivity activity = history("bookmark");
            HistoryBinding binding = (HistoryBinding) activity.getBinding();
            addBookmark(binding, "Served", base + "/icon.png");
            waitUntil(() -> activity.items.size() == 1);
            Thread.sleep(5);
            addBookmark(binding, "Missing", base + "/none");
            waitUntil(() -> activity.items.size() == 2);
            // The order of the two bookmarks is not asserted, so they are looked up by title.
            Map<String, HistoryItem> byTitle = new HashMap<>();
            for (HistoryItem item : activity.items) byTitle.put(item.title, item);
            HistoryItem served = byTitle.get("Served"), missing = byTitle.get("Missing");
            assertTrue(served.saved && missing.saved);
            // The saved URL is the one typed into the dialog.
            assertEquals(base + "/icon.png", served.url);
            assertTrue(served.favicon.length > 0);
            // When the icon request fails, the favicon is stored as an empty array rather than
            // left null.
            assertArrayEquals(new byte[0], missing.favicon);
        } finally {
            // Stopped in finally so the server closes even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void backButtonCloses() {
        HistoryActivity activity = history("history");
        ((HistoryBinding) activity.getBinding()).backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    // ---- Settings (page 3 of the main screen)

    @Test
    public void languageRowOpensLanguageChoice() throws Exception {
        MainActivity main = main();
        // The language row starts the language screen from the main activity.
        settings(main).getBinding().languageButton.performClick();
        Intent language = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The default passed here is true, so a false result means the extra was sent and set to
        // false.
        assertFalse(language.getBooleanExtra("from_splash", true));
        shot(main, "settings");
    }

    @Test
    public void rateShowsDialogThenPlayReviewFailsAndMarksRated() throws Exception {
        MainActivity main = main();
        SettingsFragment settings = settings(main);
        SharedPreferences prefs = settings.preferenceHelper.getSharedPreferences();
        // A snapshot of every preference before rating, compared below with is_rated removed.
        Map<String, Object> before = new HashMap<>(prefs.getAll());
        settings.getBinding().rateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.findViewById(R.id.rateButton).performClick();
        // Polled until the dialog closes; the rating path must set is_rated, change no other
        // preference and start no activity.
        waitUntil(() -> !dialog.isShowing());
        assertTrue(prefs.getBoolean("is_rated", false));
        Map<String, Object> after = new HashMap<>(prefs.getAll());
        after.remove("is_rated");
        assertEquals(before, after);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void shareRowOpensChooserOnce() throws Exception {
        MainActivity main = main();
        SettingsBinding binding = settings(main).getBinding();
        // The second tap must not start another chooser, as the final null check shows.
        binding.shareButton.performClick();
        binding.shareButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.share_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the app name, a space, the join text and the store address with the package
        // name appended, with no space before the address.
        assertEquals(main.getString(R.string.app_name) + " " + main.getString(R.string.join_us)
                + "https://play.google.com/store/apps/details?id=" + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void privacyRowViewsPolicyAndSwallowsFailure() throws Exception {
        MainActivity main = main();
        SettingsBinding binding = settings(main).getBinding();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves; the page must catch it, so nothing is recorded as started.
        shadowOf(app()).checkActivities(true);
        binding.privacyButton.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // With the check off, the same tap records a view intent for the policy address.
        shadowOf(app()).checkActivities(false);
        binding.privacyButton.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/privacy"), view.getData());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static TabsActivity tabs(Intent intent) {
        // setup() brings the activity to resumed, and idle runs what it posted on start.
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static HistoryActivity history(String open) {
        // start=home is passed for both modes, matching a start from the home page.
        Intent intent = new Intent(app(), HistoryActivity.class).putExtra("open", open).putExtra("start", "home");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).tab4.performClick();
        // Five rounds, 500 ms of looper time, give the page fragment time to be created.
        for (int i = 0; i < 5; i++) idle();
        // Start-up opens the splash screen; the tests look at what the page starts after that.
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    private static SettingsFragment settings(MainActivity main) {
        // The pager's fragment tag for page 3.
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /** Stores a tab as the app does (TabRepository.insertTab), off the main thread. */
    private static void addTab(TabsActivity activity, StreamInfo tab) throws Exception {
        // insertTab is a Kotlin suspend function, so from Java it is called inside runBlocking
        // with the continuation as its last argument; offMain runs it on a new thread and waits
        // for it to finish.
        offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> activity.getTabModelViewModel().tabDatabase.insertTab(tab, (kotlin.coroutines.Continuation) continuation)));
    }

    private static void save(HistoryActivity activity, HistoryItem item) throws Exception {
        HistoryRepository repository = activity.getHistoryViewModel().getRepository();
        offMain(() -> {
            // offMain returns only after insert returns, though the screen's list may still update
            // later.
            repository.insert(item);
            return null;
        });
    }

    private static void addBookmark(HistoryBinding binding, String name, String url) {
        binding.addButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditEntryDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.entry_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.entry_url)).setText(url);
        dialog.findViewById(R.id.entry_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void offMain(java.util.concurrent.Callable<?> work) throws Exception {
        // get() blocks until the work ends and rethrows its failure wrapped in ExecutionException.
        java.util.concurrent.FutureTask<?> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        task.get();
    }

    private static <T> T value(LiveData<T> data) throws Exception {
        List<T> seen = new ArrayList<>();
        // The observer stays attached; LiveData delivers on the main looper, so waitUntil's idling
        // lets the first value arrive.
        data.observeForever(seen::add);
        waitUntil(() -> !seen.isEmpty());
        // The latest value seen so far, not the first.
        return seen.get(seen.size() - 1);
    }

    private static TabViewHolder card(RecyclerView list, int position) {
        idle();
        // Idles first so pending layout binds the holder; a position that is not laid out gives
        // null.
        return (TabViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static HistoryItemBinding row(RecyclerView list, int position) {
        idle();
        return ((HistoryViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The next screen the activity starts, once its background job has posted the start. */
    private static Intent started(Activity activity) throws Exception {
        // peek does not consume the recorded start; the get below does.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static byte[] png(int color) {
        // A 16 by 16 bitmap filled with one colour, encoded as PNG bytes.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        // 250 rounds, each of 100 ms looper time plus a 20 ms sleep, about five seconds of wall
        // time.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Zero-sized views are skipped, since a bitmap needs positive dimensions.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // One fixed name per screen, so each run overwrites the previous image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "tabs-history-settings-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
