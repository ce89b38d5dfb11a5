package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.binding.FragmentPrivateVideosBinding;
import app.glide.PrivateVideoFragment;
import app.model.VideoTaskItem;
import app.util.FileUtil;

import com.tallelio.videodownloader.ui.pin.PinActivity;

import databinding.ActivityMainBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The downloaded media on the main screen's Videos page, as a user works with it: media files and
 * their rows are made through the app's own repository; files and rows are checked after each
 * action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaTest {
    private MainActivity main;

    @Test
    public void lockOpensPinScreen() {
        PrivateVideoFragment page = page();
        page.getBinding().lockButton.performClick();
        assertEquals(PinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Starts the main screen and turns its pager to the Videos page. */
    private PrivateVideoFragment page() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).viewPager.setCurrentItem(2, false);
        idle();
        PrivateVideoFragment page = (PrivateVideoFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        // Start-up's own screens are not part of these jobs.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return page;
    }

    /** The next activity started, skipping none. */
    private static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
