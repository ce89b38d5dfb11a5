/*
 * Drives each first-run screen under Robolectric by building its activity directly, clicking views
 * through its binding and reading what it did from shadows: toasts, shared preferences, requested
 * permissions and the next started activity. Permission results are not delivered on their own, so
 * the tests grant or deny permissions on the application shadow and call
 * onRequestPermissionsResult themselves. idle advances the main looper by 100 ms so posted and
 * delayed UI work runs before each check. The tests share no state beyond the MEDIA array.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ControlBarBinding;
import app.binding.LanguageLayoutBinding;
import app.binding.PagerBinding;
import app.binding.PanelBinding;
import app.language.LanguageAdapter;
import app.language.LanguageViewHolder;

import com.tallelio.videodownloader.ui.disclaimers.DisclaimersActivity;
import com.tallelio.videodownloader.ui.intro.IntroActivity;
import com.tallelio.videodownloader.ui.language.LanguageActivity;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The first-run screens as a user goes through them: language, intro, permissions, disclaimers.
 * Each test starts its screen with the intent the screen before sends, and saves a PNG of it to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstRunTest {
    /**
     * Granted together whenever a test lets the user allow media access.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Test
    public void languageIsChosenSavedAndLeadsToIntro() throws Exception {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("from_splash", true);
        // from_splash is the extra the splash screen sends; with it no language is preselected.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, fromSplash).setup().get();
        idle();
        LanguageLayoutBinding binding = (LanguageLayoutBinding) activity.getBinding();
        LanguageAdapter adapter = activity.getLanguageAdapter();
        assertEquals(16, adapter.getItemCount());
        assertNull(adapter.getSelected());
        shot(activity, "1-language");

        // Continuing without a choice shows a toast and keeps the screen open.
        binding.continueButton.performClick();
        assertEquals(activity.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tapRow(binding.rvLanguage, 0);
        // A second tap moves the selection: only the second row stays active, and it is "zh".
        tapRow(binding.rvLanguage, 1);
        assertEquals("zh", adapter.getSelected().code);
        long active = adapter.getCurrentList().stream().filter(m -> m.active).count();
        assertEquals(1, active);

        binding.continueButton.performClick();
        // The choice is written to two preference stores and applied as the default Locale.
        assertEquals("zh", activity.prefHelper.getSharedPreferences().getString("pref_current_language", null));
        assertEquals("zh", activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null));
        assertEquals("zh", java.util.Locale.getDefault().getLanguage());
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPagesThroughToPermissions() throws Exception {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, IntroActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        PagerBinding binding = (PagerBinding) activity.getBinding();
        ViewPager2 pager = binding.viewPager;
        // Dots cannot be clicked, so the label is the only way forward.
        assertFalse(binding.indicator.getDotsClickable());
        shot(activity, "2-intro");
        int pages = pager.getAdapter().getItemCount();
        // Each label click moves one page: with 3 pages, two clicks reach pages 1 and 2 and a
        // third leaves for permissions.
        for (int page = 1; page < pages; page++) {
            binding.label.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
        }
        // On the last page the label starts PermissionActivity and finishes this screen.
        binding.label.performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantingBothPermissionsLeadsToDisclaimers() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        idle();
        ControlBarBinding binding = (ControlBarBinding) activity.getBinding();
        assertTrue(binding.nextButton.isEnabled());
        assertTrue(binding.prevButton.isEnabled());
        shot(activity, "3-permission");

        // The user allows what the system asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        binding.nextButton.performClick();
        idle();
        assertTrue(activity.storageGranted);
        // Once storage access is held, the next button is disabled and the screen stays.
        assertFalse(binding.nextButton.isEnabled());
        assertFalse(activity.isFinishing());

        // The other button asks for the notification permission.
        binding.prevButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result is delivered by hand, with the grant already set on the application.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted notification permission stores false under show_permission and moves on to the
        // disclaimers.
        assertFalse(activity.preferenceHelper.getSharedPreferences().getBoolean("show_permission", true));
        assertEquals(DisclaimersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionOffersSettingsAndRechecksOnReturn() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        idle();
        ControlBarBinding binding = (ControlBarBinding) activity.getBinding();
        // The next button requests the media permissions; each denial is answered below.
        binding.nextButton.performClick();
        // The user denies images, then videos.
        for (int i = 0; i < 2; i++) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Each denial leads to the next request or, after the second, to the dialog.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        shot(dialog.getWindow().getDecorView(), "3-permission-denied");

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        // The settings intent's data names this package.
        assertEquals(activity.getPackageName(), settings.intent.getData().getSchemeSpecificPart());

        // Allowed in the settings, then back to the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result code is canceled, yet the screen moves on: it rechecks the granted
        // permissions, not the code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(DisclaimersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disclaimersShowTextAndClose() throws Exception {
        DisclaimersActivity activity = Robolectric.buildActivity(DisclaimersActivity.class, DisclaimersActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        // The disclaimer view exists and is a TextView before its text is read.
        assertTrue(root.findViewById(R.id.tv_disclaimers) instanceof TextView);
        assertEquals(activity.getString(R.string.disclaimers_text), ((TextView) root.findViewById(R.id.tv_disclaimers)).getText().toString());
        shot(activity, "4-disclaimers");
        ((PanelBinding) activity.getBinding()).title.performClick();
        assertTrue(activity.isFinishing());
    }

    private static void tapRow(RecyclerView list, int position) {
        // Scrolling first makes sure the row has a bound view holder; an off-screen position has
        // none.
        list.scrollToPosition(position);
        idle();
        ((LanguageViewHolder) list.findViewHolderForAdapterPosition(position)).binding.itemLayout.performClick();
        idle();
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    private static void shot(View view, String name) throws Exception {
        // Skipped when the view has no size, since a bitmap cannot have a zero dimension.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are prefixed firstrun- so they sit apart from other screenshots.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "firstrun-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
