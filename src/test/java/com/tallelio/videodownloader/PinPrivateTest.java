/*
 * Robolectric tests that walk through PIN setup, PIN entry, PIN recovery, the private folder and
 * the picker that locks items into it, by clicking bound views and checking shared preferences,
 * files on disk, database rows and the intents each screen starts. Robolectric records started
 * activities instead of launching them, so next() takes the wanted intent from the application's
 * queue and the test builds that activity itself. Database writes run on a single-thread executor
 * and reads use a raw query. Asynchronous UI is awaited by waitFor(), which alternates short
 * sleeps with idling the main looper. Screens render natively at 360×640 dp, so shot() saves real
 * PNGs.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FabListBinding;
import app.binding.InfoCardsBindingBase;
import app.binding.InputDialogBinding;
import app.binding.SecurityBinding;
import app.binding.SelectVideoBinding;
import app.di.SingletonComponentImpl;
import app.dialogs.ChoiceDialog;
import app.dialogs.TextInputDialog;
import app.glide.PrivateVideoFragment;
import app.glide.VideoViewHolder;
import app.model.VideoTaskItem;
import app.util.FileUtil;

import com.tallelio.videodownloader.data.AppDatabase;
import com.tallelio.videodownloader.ui.media.PlayMediaActivity;
import com.tallelio.videodownloader.ui.pin.PinActivity;
import com.tallelio.videodownloader.ui.pin.SecurityActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity;
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity;

import databinding.ActivityMainBinding;

import java.lang.reflect.Field;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The PIN screens and the private folder as a user goes through them: keypad taps, dialog choices
 * and the item menu, with preferences, files and rows checked. PNGs go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PinPrivateTest {

    @Test
    public void newPinIsTypedConfirmedAndHandedToTheSecurityQuestion() throws Exception {
        PinActivity pin = openPin();
        InfoCardsBindingBase keys = (InfoCardsBindingBase) pin.getBinding();
        // With no PIN saved, the screen is in setup mode: the title asks for a new code and the
        // forgot link stays hidden.
        assertEquals(pin.getString(R.string.adjust_a_code), keys.title.getText().toString());
        assertEquals(View.GONE, keys.forgotPass.getVisibility());
        // Four digits complete the first entry and switch the title to the confirmation prompt.
        type(keys, "1234");
        assertEquals(pin.getString(R.string.pass_confirmation), keys.title.getText().toString());
        shot(pin, "pin");
        // A mismatching confirmation only shows a toast; deleting its last digit and typing 4
        // turns "1235" into "1234", which matches.
        type(keys, "1235");
        assertEquals(pin.getString(R.string.not_matched_password), ShadowToast.getTextOfLatestToast());
        keys.deleteCode.performClick();
        type(keys, "4");
        // The matched PIN goes to the security screen as the "pass" extra and is not stored yet,
        // so PIN_CODE stays absent until a question is answered.
        assertEquals("1234", next(SecurityActivity.class).getStringExtra("pass"));
        assertTrue(pin.isFinishing());
        assertFalse(prefs().contains("PIN_CODE"));
    }

    @Test
    public void keysEnterTheirDigitsDeleteTakesTheLastAndBackCloses() throws Exception {
        PinActivity pin = openPin();
        InfoCardsBindingBase keys = (InfoCardsBindingBase) pin.getBinding();
        type(keys, "905");
        // passCodeFirst grows one character per tap, and delete removes the last one.
        assertEquals("905", pin.passCodeFirst);
        keys.deleteCode.performClick();
        assertEquals("90", pin.passCodeFirst);
        // The third dot, now cleared, is checked by resource id, while the second dot keeps
        // R.drawable.circle.
        assertEquals(2131231155, shadowOf(keys.password3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle, shadowOf(keys.password2.getDrawable()).getCreatedFromResId());
        // Three deletes on a two-digit code: the extra press leaves the code empty and digitIndex
        // at 0.
        for (int i = 0; i < 3; i++) keys.deleteCode.performClick();
        assertEquals("", pin.passCodeFirst);
        assertEquals(0, pin.digitIndex);
        assertEquals(2131231234, shadowOf(keys.deleteCode.getDrawable()).getCreatedFromResId());
        // After a full first entry the fourth dot shows circle_blue, and the next digits go to the
        // confirmation.
        type(keys, "1234");
        assertEquals(R.drawable.circle_blue, shadowOf(keys.password4.getDrawable()).getCreatedFromResId());
        type(keys, "56780");
        // A fifth digit is ignored: the second PIN stays at four.
        assertEquals("5678", pin.passCodeSecond);
        assertEquals(4, pin.enteredDigits.size());
        keys.backButton.performClick();
        assertTrue(pin.isFinishing());
    }

    @Test
    public void securityQuestionIsChosenAnsweredAndSavedWithThePin() throws Exception {
        // Skipping closes the screen without writing the PIN.
        SecurityActivity skipped = security(new Intent().putExtra("pass", "1234"));
        ((SecurityBinding) skipped.getBinding()).skipButton.performClick();
        assertTrue(skipped.isFinishing());
        assertFalse(prefs().contains("PIN_CODE"));

        SecurityActivity activity = security(new Intent().putExtra("pass", "1234"));
        SecurityBinding binding = (SecurityBinding) activity.getBinding();
        assertEquals(activity.getString(R.string.choose_topic), binding.titleText.getText().toString());
        // Choosing question 2 switches the title to the answer prompt.
        pickQuestion(activity, 2);
        assertEquals(activity.getString(R.string.choose_themes), binding.titleText.getText().toString());
        shot(activity, "security");
        // An empty answer is rejected with a toast, and nothing is saved.
        binding.nextButton.performClick();
        assertEquals(activity.getString(R.string.please_type_security_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("PIN_CODE"));

        // The padded answer is saved trimmed as "Rex", together with the PIN from the intent and
        // question number 2.
        binding.answerInput.setText("  Rex ");
        binding.nextButton.performClick();
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("IS_SETUP_PIN_CODE", false));
        assertEquals(2, prefs.getInt("NUM_SECURITY_QUESTION", 0));
        assertEquals("1234", prefs.getString("PIN_CODE", null));
        assertEquals("Rex", prefs.getString("SECURITY_ANSWER", null));
        // Confirming the resulting dialog closes the screen once the looper has run.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightPinOpensThePrivateFolderAndAWrongOneShowsTheError() throws Exception {
        // A saved PIN puts the screen into entry mode, so the title asks for the existing code.
        savePin("1234", 1, "Rex");
        PinActivity pin = openPin();
        InfoCardsBindingBase keys = (InfoCardsBindingBase) pin.getBinding();
        assertEquals(pin.getString(R.string.insert_pin_code), keys.title.getText().toString());
        // A wrong full code shows the error and keeps the screen open.
        type(keys, "4321");
        assertEquals(View.VISIBLE, keys.CodeError.getVisibility());
        assertFalse(pin.isFinishing());
        for (int i = 0; i < 4; i++) keys.deleteCode.performClick();
        // The first new digit hides the error again, and completing 1234 starts the private
        // folder.
        type(keys, "1");
        assertEquals(View.GONE, keys.CodeError.getVisibility());
        type(keys, "234");
        next(PrivateVideoActivity.class);
        assertTrue(pin.isFinishing());
    }

    @Test
    public void forgottenPinIsClearedByTheStoredQuestionAndAnswer() throws Exception {
        savePin("1234", 2, "Rex");
        PinActivity pin = openPin();
        ((InfoCardsBindingBase) pin.getBinding()).forgotPass.performClick();
        // Forgot starts the security screen with status "forgot" and closes the PIN screen.
        Intent forgot = next(SecurityActivity.class);
        assertEquals("forgot", forgot.getStringExtra("status"));
        assertTrue(pin.isFinishing());

        // Built from the forgot intent, the security screen checks the answer against the stored
        // question and answer instead of saving new ones.
        SecurityActivity activity = security(forgot);
        SecurityBinding binding = (SecurityBinding) activity.getBinding();
        pickQuestion(activity, 2);
        // "Max" differs from the stored "Rex": a toast is shown and the PIN is kept.
        binding.answerInput.setText("Max");
        binding.nextButton.performClick();
        assertEquals(activity.getString(R.string.security_answer_is_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", prefs().getString("PIN_CODE", null));

        // The right answer clears the setup flag and blanks the PIN and answer to empty strings;
        // the PIN screen it then starts is back in setup mode.
        binding.answerInput.setText("Rex");
        binding.nextButton.performClick();
        assertEquals(activity.getString(R.string.your_password_has_been_pass), ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = prefs();
        assertFalse(prefs.getBoolean("IS_SETUP_PIN_CODE", true));
        assertEquals("", prefs.getString("PIN_CODE", null));
        assertEquals("", prefs.getString("SECURITY_ANSWER", null));
        PinActivity fresh = Robolectric.buildActivity(PinActivity.class, next(PinActivity.class)).setup().get();
        assertEquals(fresh.getString(R.string.adjust_a_code), ((InfoCardsBindingBase) fresh.getBinding()).title.getText().toString());
    }

    @Test
    public void privateFolderPlaysRenamesDeletesSharesAndUnlocks() throws Exception {
        // The four locked files get dates 4, 3, 2, 1, which puts clip at row 0 and open at row 3;
        // every later row position depends on this order.
        File clip = media("clip.mp4"), old = media("old.mp4"), talk = media("talk.mp4"), open = media("open.mp4");
        insert(item(clip, true, 4), item(old, true, 3), item(talk, true, 2), item(open, true, 1));
        // Must run before the share step, so that the FileProvider can map the Download path to a
        // content URI.
        downloadsOnExternalStorage();
        savePin("1234", 1, "Rex");
        type((InfoCardsBindingBase) openPin().getBinding(), "1234");
        // Entering the right PIN only queued the folder's intent; the activity is built from it
        // here.
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class, next(PrivateVideoActivity.class)).setup().get();
        FabListBinding binding = (FabListBinding) activity.getBinding();
        RecyclerView list = binding.itemList;
        waitFor(() -> list.getChildCount() == 4);
        shot(activity, "private");

        // Tapping row 0 plays clip.mp4 through its file URI.
        row(list, 0).binding.rootView.performClick();
        assertEquals(Uri.fromFile(clip).toString(), next(PlayMediaActivity.class).getStringExtra("video_url"));

        // The rename dialog is prefilled with the name without its extension. Confirming "beach"
        // renames the file in the same folder with .mp4 kept, updates the row with its locked flag
        // intact, and dismisses the menu.
        PopupWindow menu = menu(list, 0, R.id.option_rename_private);
        InputDialogBinding input = (InputDialogBinding) ((TextInputDialog) ShadowDialog.getLatestDialog()).binding;
        assertEquals("clip", input.addInputEt.getText().toString());
        input.addInputEt.setText("beach");
        input.confirmButton.performClick();
        File beach = new File(clip.getParentFile(), "beach.mp4");
        waitFor(() -> beach.exists() && !menu.isShowing());
        assertFalse(clip.exists());
        assertEquals("beach.mp4|1", rows("file_path = '" + beach.getAbsolutePath() + "'"));

        // Row 1 is still old.mp4; this option deletes both the file and its row, and the list
        // shrinks to three.
        menu(list, 1, R.id.option_remove_private);
        waitFor(() -> !old.exists() && list.getChildCount() == 3);
        assertEquals("", rows("file_name = 'old.mp4'"));

        // Row 1 is now talk.mp4. This option starts a chooser wrapping an intent whose stream is a
        // content URI under the app's ".provider" authority; next(null) takes it, since a chooser
        // has no component to match.
        menu(list, 1, R.id.option_remove_permission);
        Intent chooser = next(null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(activity.getPackageName() + ".provider", shared.getAuthority());

        // Row 2 is open.mp4; this option clears its locked flag, so it leaves the folder, which
        // drops to two rows.
        menu(list, 2, R.id.option_decrypt_private);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("open.mp4|0", rows("file_name = 'open.mp4'"));

        // The add button opens the picker, and the header icon closes the folder.
        binding.addButton.performClick();
        next(SelectVideoActivity.class);
        binding.headerIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectedItemsAreLockedIntoThePrivateFolder() throws Exception {
        // Nothing is locked yet. Dates 3, 2, 1 put the image first, so the video tab lists
        // first.mp4 at row 0 and second.mp4 at row 1.
        File first = media("first.mp4"), second = media("second.mp4"), photo = media("photo.jpg");
        VideoTaskItem image = item(photo, false, 3);
        image.mimeType = "image/jpeg";
        insert(item(first, false, 2), item(second, false, 1), image);
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        SelectVideoBinding binding = (SelectVideoBinding) activity.getBinding();
        RecyclerView list = binding.recyclerView;
        waitFor(() -> list.getChildCount() == 2);
        // Selecting row 1 (second.mp4) updates the count text to 1.
        row(list, 1).binding.rootView.performClick();
        assertEquals(activity.getString(R.string.selected_items_count, "1"), binding.countText.getText().toString());
        shot(activity, "select");

        // The image tab shows the single image, and returning to the video tab lists the two
        // videos again.
        binding.tabLayout.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && activity.isImageTab);
        binding.tabLayout.getTabAt(0).select();
        waitFor(() -> list.getChildCount() == 2);
        // Row 1 is selected again after the tab round trip, and leftLayout locks the selection,
        // leaving one unlocked video in the list.
        row(list, 1).binding.rootView.performClick();
        binding.leftLayout.performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("second.mp4|1", rows("file_name = 'second.mp4'"));
        assertEquals("first.mp4|0", rows("file_name = 'first.mp4'"));

        // A folder built directly, without a PIN intent, now lists only second.mp4.
        PrivateVideoActivity folder = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        RecyclerView locked = ((FabListBinding) folder.getBinding()).itemList;
        waitFor(() -> locked.getChildCount() == 1);
        assertEquals("second.mp4", row(locked, 0).binding.tvSubtitle.getText().toString());
    }

    /** The PIN screen, started by a tap on the lock icon of the main screen's downloaded-media page. */
    private static PinActivity openPin() {
        // Page 2 is the downloaded-media page; its lock button queues the PIN screen's intent, and
        // the activity is built from that intent so it sees the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).viewPager.setCurrentItem(2, false);
        idle();
        ((PrivateVideoFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).getBinding().lockButton.performClick();
        return Robolectric.buildActivity(PinActivity.class, next(PinActivity.class)).setup().get();
    }

    private static SecurityActivity security(Intent intent) {
        // setClass gives an extra-only intent a component, so it can build SecurityActivity in
        // either setup or recovery mode.
        intent.setClass(RuntimeEnvironment.getApplication(), SecurityActivity.class);
        return Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
    }

    /** Taps the keys of [digits] on the PIN pad. */
    private static void type(InfoCardsBindingBase keys, String digits) {
        // The array is indexed by digit value ('7' - '0' = 7 picks num7); a character other than a
        // digit would fall outside it.
        View[] pad = {keys.num0, keys.num1, keys.num2, keys.num3, keys.num4, keys.num5, keys.num6, keys.num7, keys.num8, keys.num9};
        for (char digit : digits.toCharArray()) {
            pad[digit - '0'].performClick();
        }
        // A single idle after all the taps runs whatever the last digit posted, such as a delayed
        // screen switch.
        idle();
    }

    /** Opens the question picker from the title and taps question [number]. */
    private static void pickQuestion(SecurityActivity activity, int number) {
        SecurityBinding binding = (SecurityBinding) activity.getBinding();
        // The back button opens the question chooser and hides the content until a question is
        // picked; number is 1-based, so 2 taps choice_question_2.
        binding.backButton.performClick();
        ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        int[] rows = {R.id.choice_question_1, R.id.choice_question_2, R.id.choice_question_3};
        dialog.findViewById(rows[number - 1]).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(number, activity.step);
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
    }

    private static void savePin(String pin, int question, String answer) {
        // commit() writes synchronously, so the activity built next already reads these values.
        prefs().edit().putBoolean("IS_SETUP_PIN_CODE", true).putString("PIN_CODE", pin)
                .putInt("NUM_SECURITY_QUESTION", question).putString("SECURITY_ANSWER", answer).commit();
    }

    private static SharedPreferences prefs() {
        // These are the preferences the app reads through its own helper, so the assertions see
        // exactly what the screens saved.
        return ((App) RuntimeEnvironment.getApplication()).sharedPrefHelper.getSharedPreferences();
    }

    /** Drains the started activities up to the first of [target] (any, when null). */
    private static Intent next(Class<?> target) {
        Intent intent;
        // Intents that come before the match are dropped from the queue, and an empty queue
        // without a match fails the test. The component check skips implicit intents.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (target == null || (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName()))) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + target);
    }

    private static VideoViewHolder row(RecyclerView list, int position) {
        // Null when no holder is bound at that position; the cast assumes every row uses
        // VideoViewHolder.
        return (VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Opens the item menu of row [position] and taps the option [option]. */
    private static PopupWindow menu(RecyclerView list, int position, int option) {
        // The row's delete button opens the popup that holds all the item options, so every menu
        // action starts from it.
        row(list, position).binding.deleteButton.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(option).performClick();
        idle();
        return popup;
    }

    /**
     * As on a phone, the public Download folder lies on the external storage that the FileProvider
     * serves (Robolectric keeps the two apart); the provider reads its roots again.
     */
    private static void downloadsOnExternalStorage() {
        // The grandparent of the Download dir becomes the external storage root, so the Download
        // path lies under the root that the provider serves.
        ShadowEnvironment.setExternalStorageDirectory(FileUtil.getDownloadDir().getParentFile().getParentFile().toPath());
        Context app = RuntimeEnvironment.getApplication();
        // Creating the provider makes it resolve its configured paths against the new root.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".provider", 0));
        try {
            // The static root cache is cleared, so that roots built by an earlier test class
            // against the old storage path are read again.
            Field roots = FileProvider.class.getDeclaredField("sCache"); // roots read by an earlier test class
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A downloaded file of a few bytes. */
    private static File media(String name) throws Exception {
        // The three bytes written here match the fileSize of 3 that item() records.
        File file = new File(FileUtil.getDownloadDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static VideoTaskItem item(File file, boolean secure, long date) {
        // id and fileName both take the file name, so names within one test must differ.
        VideoTaskItem item = new VideoTaskItem("http://127.0.0.1/" + file.getName());
        item.id = file.getName();
        item.fileName = file.getName();
        item.filePath = file.getAbsolutePath();
        item.mimeType = "video/mp4";
        item.isSecurity = secure;
        item.fileDate = date;
        item.fileSize = 3;
        return item;
    }

    private static AppDatabase database() {
        // Reaches the app's Room database through the generated dependency graph, so the tests
        // share the instance the screens use.
        SingletonComponentImpl graph = (SingletonComponentImpl) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        return (AppDatabase) graph.appDatabaseProvider.get();
    }

    private static void insert(VideoTaskItem... items) throws Exception {
        // The inserts run off the main thread, since Room rejects main-thread queries by default,
        // and get() blocks until they are done or rethrows their failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (VideoTaskItem item : items) database().getVideoTaskItemDao().insert(item);
        }).get();
    }

    /** "file_name|is_security" of the rows matching [where], one a line. */
    private static String rows(String where) {
        List<String> found = new ArrayList<>();
        // Yields lines like "beach.mp4|1", and an empty string when no row matches, which the
        // removal check relies on.
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query("SELECT file_name, is_security FROM VideoTaskItem WHERE " + where)) {
            while (cursor.moveToNext()) found.add(cursor.getString(0) + "|" + cursor.getInt(1));
        }
        return String.join("\n", found);
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 150 rounds of a 20 ms sleep plus 100 ms of looper time (about 3 s real); the final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running tasks due within that window
        // as well as ones already queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, and the class's native graphics
        // mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names come out as pin-<name>.png, and target/screens is resolved against the working
        // directory of the test run.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pin-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
