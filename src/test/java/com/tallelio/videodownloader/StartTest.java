/*
 * Checks start-up from three angles: the application object and its dependency graph right after
 * the process starts, the main screen's four-page pager and back handling, and the splash screen's
 * two paths depending on a stored first-run flag. Each test builds activities directly with
 * Robolectric and drives the main looper through idle(), which advances the clock by 100 ms so
 * delayed posts and frames run as well.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.di.SingletonComponentImpl;
import app.di.ThrowableConsumer;
import app.dialogs.TextInputDialog;
import app.galvavio.BrowserFragment;
import app.glide.PrivateVideoFragment;
import app.repo.ProgressRepository;
import app.tab.TabFragment;
import app.ui.settings.SettingsFragment;

import com.tallelio.videodownloader.data.AppDatabase;
import com.tallelio.videodownloader.ui.language.LanguageActivity;
import com.tallelio.videodownloader.ui.splash.SplashActivity;

import databinding.ActivityMainBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.time.Duration;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Process start, the main screen and the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void processStartInjectsOnceBuildsTheGraphAndInitialisesYoutubeDl() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        // The process start must install this consumer as RxJava's global error handler.
        assertSame(ThrowableConsumer.INSTANCE, RxJavaPlugins.getErrorHandler());
        // Cast to the generated component so its providers can be compared with what was injected
        // into the app.
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        // Same instance, so the injected helper is the graph's single shared one.
        assertSame(app.sharedPrefHelper, graph.sharedPrefHelperProvider.get());
        assertTrue(graph.appDatabaseProvider.get() instanceof AppDatabase);
        assertTrue(graph.okHttpClientProvider.get() instanceof OkHttpClient);
        assertTrue(graph.downloadRepoProvider.get() instanceof ProgressRepository);

        // Calling onCreate a second time must leave the injected worker factory as it was, which
        // shows injection runs only once.
        Object workerFactory = app.workerFactory;
        app.onCreate();
        assertSame(workerFactory, app.workerFactory);

        // The initialiser runs in the background and prepares youtube-dl's folder.
        File dir = new File(app.getNoBackupFilesDir(), "youtubedl-android");
        // Polls up to 100 times at 50 ms, about five seconds, for the background initialiser.
        for (int i = 0; i < 100 && !dir.isDirectory(); i++) Thread.sleep(50);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void mainScreenOpensSplashShowsFourPagesAndAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The splash must have been started for a result; a plain start would leave this call with
        // no entry to read.
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        ActivityMainBinding binding = (ActivityMainBinding) main.getBinding();
        ViewPager2 pager = binding.viewPager;
        // One page per tab button, checked below in order 0 to 3.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertPage(main, 0, TabFragment.class);
        binding.tab2.performClick();
        assertPage(main, 1, BrowserFragment.class);
        // The chosen tab's label takes the selected colour while the others fall back to the
        // normal colour.
        assertEquals(main.selectedColor, binding.tvTab2.getCurrentTextColor());
        assertEquals(main.normalColor, binding.tvTab1.getCurrentTextColor());
        binding.tab3.performClick();
        assertPage(main, 2, PrivateVideoFragment.class);
        binding.tab4.performClick();
        assertPage(main, 3, SettingsFragment.class);
        // Tapping the tab that is already shown keeps the pager on page 3.
        binding.tab4.performClick();
        assertEquals(3, pager.getCurrentItem());
        binding.tab1.performClick();
        assertPage(main, 0, TabFragment.class);
        // After returning to the first page, the frame holds no child views.
        assertEquals(0, binding.frame.getChildCount());

        // Back does not finish the main screen; it shows a TextInputDialog and leaves the activity
        // running.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TextInputDialog);
        assertTrue(dialog.isShowing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void splashOpensLanguageOnTheFirstRunAndReturnsOkLater() {
        App app = (App) RuntimeEnvironment.getApplication();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent language = shadowOf(first).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("from_splash", false));
        // The first splash records that the language screen was shown, so a later splash sees the
        // flag.
        assertTrue(app.sharedPrefHelper.getSharedPreferences().getBoolean("pref_showed_start_language", false));
        assertTrue(first.isFinishing());

        // Same test, same preferences: with the flag now set, the splash starts nothing and
        // finishes with RESULT_OK.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ShadowActivity shadow = shadowOf(later);
        assertEquals(null, shadow.getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(later.isFinishing());
    }

    private static void assertPage(MainActivity main, int index, Class<? extends Fragment> type) {
        idle();
        assertEquals(index, ((ActivityMainBinding) main.getBinding()).viewPager.getCurrentItem());
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which for the default
        // ids equals the position; page 2 is found under "f2".
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(page);
        assertTrue(type.isInstance(page));
        // A non-null view shows the page was actually created, not just selected.
        assertNotNull(page.getView());
    }

    /** Runs the main looper, frames included. */
    private static void idle() {
        // Advances the looper clock 100 ms so delayed messages and frame callbacks run, not only
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
