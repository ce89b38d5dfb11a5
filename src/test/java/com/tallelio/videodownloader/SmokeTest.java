package com.tallelio.videodownloader;

import static org.junit.Assert.*;
import android.view.MotionEvent;
import android.view.View;
import app.touch.ConsumeTouchListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void consumes() {
        View v = new View(RuntimeEnvironment.getApplication());
        assertTrue(new ConsumeTouchListener().onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals("Video Downloader", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
