/*
 * Launches the app the way a launcher does under Robolectric: it resolves the package's launch
 * intent, builds that activity, then keeps running the main looper, starting whatever the top
 * activity asks for and closing any activity that finishes, until ten quiet rounds pass. The stack
 * list is shared by open, settle and close, and its last entry is always treated as the front
 * screen. Each entry remembers who started it and whether a result was requested, so close can
 * hand the result back before resuming the entry below. Each started screen and each final front
 * screen is drawn into a numbered PNG.
 */
package com.tallelio.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The start command (mvn test -Pstart): the host's part of a tap on the app's icon. It starts the activity
 * that the manifest names as launcher, in the manifest's Application, runs the main looper until start-up
 * settles, starts the activities that the running ones start (handing results back to the caller), prints
 * which activity is in front and saves a PNG of each screen that showed to target/screens/.
 * -Dtaps=N taps the icon N times, each after the last start-up has settled and its activities have closed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * One activity on the simulated back stack; caller is the entry that was on top when it was
     * started, and request is set only when that start asked for a result, which is the only case
     * where close delivers one.
     */
    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final Running caller;
        final IntentForResult request;

        Running(ActivityController<? extends Activity> controller, Running caller, IntentForResult request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    /**
     * Ordered bottom to top: open pushes, close may remove an entry from any position, and the
     * last element is the front activity.
     */
    private final List<Running> stack = new ArrayList<>();
    private final File screens = new File("target/screens");
    /**
     * Shared by every shot so file names sort in the order the screens were saved, e.g.
     * 01-X-start.png, then 02-X-front.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screens.mkdirs();
        // Falls back to one tap when the system property is unset or is not a whole number.
        int taps = Integer.getInteger("taps", 1);
        for (int tap = 1; tap <= taps; tap++) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("Tap " + tap + ": launching " + launch.getComponent().getClassName()
                    + " in " + app.getClass().getName());
            open(launch, null, null);
            settle();
            Running front = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            System.out.println("In front: " + (front == null ? "nothing" : front.controller.get().getClass().getName()));
            if (front != null) shot(front.controller.get(), "front");
            // Between taps every activity is closed from the top down, so each close resumes the
            // one below; after the last tap the stack is left standing.
            if (tap < taps) {
                while (!stack.isEmpty()) close(stack.get(stack.size() - 1));
            }
        }
    }

    private void open(Intent intent, Running caller, IntentForResult request) throws Exception {
        // An explicit intent names its component; an implicit one is resolved through the package
        // manager, and the class is then loaded by name and must be an Activity subclass.
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // The caller is paused and stopped before the new screen is built, as when one activity
        // covers another; a caller that is already finishing is left for settle to close.
        if (caller != null && !caller.controller.get().isFinishing()) caller.controller.pause().stop();
        // setup() takes the new activity through create, start, resume and making it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Running running = new Running(controller, caller, request);
        stack.add(running);
        System.out.println("Started " + type.getName());
        // Runs work posted during start-up so the screenshot shows the first drawn state.
        idle();
        shot(controller.get(), "start");
    }

    /** Runs the main looper, with pauses for background work, until nothing starts or finishes. */
    private void settle() throws Exception {
        // Counts consecutive rounds with nothing started or finished; ten such rounds with a 50 ms
        // sleep each give background work about half a second to post something, and any start or
        // close resets the count.
        int quiet = 0;
        while (quiet < 10) {
            idle();
            Running top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // Only the top activity's recorded starts are checked, and each call consumes one
            // recorded start.
            IntentForResult next = top == null ? null : shadowOf(top.controller.get()).getNextStartedActivityForResult();
            if (next != null) {
                // A negative request code marks a plain start, so no result is owed back to the
                // caller.
                open(next.intent, top, next.requestCode >= 0 ? next : null);
                quiet = 0;
                continue;
            }
            Running done = null;
            // Takes the lowest finishing entry and closes just that one per round; later rounds
            // pick up the rest.
            for (Running r : stack) if (r.controller.get().isFinishing()) { done = r; break; }
            if (done != null) {
                close(done);
                quiet = 0;
                continue;
            }
            quiet++;
            Thread.sleep(50);
        }
    }

    private void close(Running r) {
        Activity activity = r.controller.get();
        stack.remove(r);
        // The result goes back only when a result was requested and the caller is still on the
        // stack; receiveResult uses the original request intent to find the request code for the
        // caller's onActivityResult.
        if (r.request != null && r.caller != null && stack.contains(r.caller)) {
            shadowOf(r.caller.controller.get()).receiveResult(r.request.intent,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        // Destroyed only after its result code and data have been read for the caller.
        r.controller.pause().stop().destroy();
        System.out.println("Finished " + activity.getClass().getName());
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
            // A top entry that is itself finishing is not restarted; a later settle round closes
            // it instead.
            if (!top.get().isFinishing()) top.start().resume();
        }
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shot(Activity activity, String when) throws Exception {
        View view = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and Bitmap.createBitmap rejects
        // zero dimensions, so such screens are skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s-%s.png", ++shots, activity.getClass().getSimpleName(), when));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
