/*
 * Robolectric tests that start the main activity, turn its pager to one of four pages and check
 * what each page's fragment shows before any data exists. Every test goes through page(), which
 * builds a fresh activity, jumps the pager without animation, idles the main looper so the
 * fragment attaches, and finds the fragment by the tag "f" plus its position. The downloaded-media
 * test also polls, because its list is delivered from a background query rather than on the main
 * thread.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.FragmentPrivateVideosBinding;
import app.binding.GalvaVioBinding;
import app.binding.HomeBinding;
import app.binding.SettingsBinding;
import app.galvavio.BrowserFragment;
import app.glide.PrivateVideoFragment;
import app.tab.TabFragment;
import app.ui.settings.SettingsFragment;

import databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four pages of the main screen, each as it first shows with an empty database. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void homeShowsSearchFieldAndShortcuts() {
        TabFragment home = (TabFragment) page(0);
        HomeBinding binding = home.getBinding();
        assertEquals(View.VISIBLE, binding.searchInput.getVisibility());
        assertTrue(binding.searchInput.hasOnClickListeners());
        assertTrue(binding.googleButton.hasOnClickListeners());
        assertTrue(binding.historyButton.hasOnClickListeners());
    }

    @Test
    public void browserShowsEmptyIconAndNoDownloads() {
        BrowserFragment browser = (BrowserFragment) page(1);
        GalvaVioBinding binding = browser.getBinding();
        // The icon is compared by the resource id the drawable was created from, as recorded by
        // Robolectric's drawable shadow.
        assertEquals(2131231169, shadowOf(binding.tabIcon.getDrawable()).getCreatedFromResId());
        assertEquals(0, binding.progressList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        // Even with nothing loaded, the container already holds exactly one child view.
        assertEquals(1, binding.webViewContainer.getChildCount());
    }

    @Test
    public void downloadedMediaShowsTabsAndEmptyPlaceholder() throws Exception {
        PrivateVideoFragment media = (PrivateVideoFragment) page(2);
        FragmentPrivateVideosBinding binding = media.getBinding();
        // The (empty) list comes from Room on a background thread.
        for (int i = 0; i < 100 && binding.noVideoLayout.getVisibility() != View.VISIBLE; i++) {
            // Polls up to 100 times, 20 ms apart (about 2 s), so the background query can finish
            // and its posted main-thread work can run; it stops once the placeholder shows, and
            // the asserts below fail if it never does.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The page has three tabs even when every list is empty.
        assertEquals(3, binding.tabLayout.getTabCount());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.noVideoLayout.getVisibility());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
    }

    @Test
    public void settingsShowsItsFourRows() {
        SettingsFragment settings = (SettingsFragment) page(3);
        SettingsBinding binding = settings.getBinding();
        assertTrue(binding.languageButton.hasOnClickListeners());
        assertTrue(binding.rateButton.hasOnClickListeners());
        assertTrue(binding.shareButton.hasOnClickListeners());
        assertTrue(binding.privacyButton.hasOnClickListeners());
    }

    /** Starts the main screen and turns its pager to page [index]. */
    private static Fragment page(int index) {
        // setup() drives the activity through create, start, resume and visible before the pager
        // is touched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).viewPager.setCurrentItem(index, false);
        // Several idle passes, because work posted while one pass runs (the page change, then the
        // fragment attach) is only run by a later pass.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }
}
