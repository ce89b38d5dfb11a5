/*
 * Exercises the Videos page of the main screen under Robolectric, with native graphics and a fixed
 * 360×640dp screen so that the screenshots render real pixels. Each test calls open to build
 * MainActivity and take its PrivateVideoFragment. It then writes real files and their rows through
 * that fragment's repository with add, item and insert, and reads the list back from the adapter
 * (shown) and the stored rows from the repository's LiveData (rows). Writes and list updates
 * arrive asynchronously, so assertions poll with waitFor, which idles the main looper between
 * tries. emptyStorage runs before each test to point storage at a fresh folder, and shot draws an
 * activity's decor view into a PNG.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import app.binding.FragmentPrivateVideosBinding;
import app.glide.PrivateVideoFragment;
import app.glide.VideoViewHolder;
import app.model.VideoTaskItem;
import app.tasks.VideoTaskRepository;
import app.util.FileUtil;

import com.tallelio.videodownloader.ui.media.PlayMediaActivity;
import com.tallelio.videodownloader.ui.pin.PinActivity;

import databinding.ActivityMainBinding;

import java.util.Map;
import java.lang.reflect.Field;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The downloaded media on the main screen's Videos page, as a user works with it: media files and
 * their rows are made through the app's own repository; files and rows are checked after each
 * action. PNGs of the list and the player go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both page and binding are replaced by every call to open, so after a restart the tests work
     * with the new fragment.
     */
    private PrivateVideoFragment page;
    private FragmentPrivateVideosBinding binding;

    @Test
    public void listFiltersSearchesSortsAndRestoresTheSheetChoice() throws Exception {
        open();
        // The last two arguments are size and date; sizes 300, 100 and 200 and dates 2, 3 and 1
        // give a different order for each kind of sort.
        add("b-clip.mp4", "video/mp4", 300, 2);
        add("a-photo.jpg", "image/jpeg", 100, 3);
        add("c-movie.mp4", "video/mp4", 200, 1);
        // The locked row is written like any other but must never show, so only three names are
        // expected.
        VideoTaskItem locked = item("d-locked.mp4", "video/mp4", 50, 4);
        locked.isSecurity = true;
        insert(locked);
        waitFor(() -> shown().size() == 3);
        // Before any sort is chosen, the list is in name order.
        assertEquals(List.of("a-photo.jpg", "b-clip.mp4", "c-movie.mp4"), shown());
        assertEquals(3, binding.recyclerView.getChildCount());
        assertEquals(View.GONE, binding.noVideoLayout.getVisibility());
        shot(page.requireActivity(), "media-list");

        // Tab 1 keeps only the image and tab 2 only the videos; tab 0 brings all three back.
        binding.tabLayout.getTabAt(1).select();
        waitFor(() -> shown().equals(List.of("a-photo.jpg")));
        binding.tabLayout.getTabAt(2).select();
        waitFor(() -> shown().equals(List.of("b-clip.mp4", "c-movie.mp4")));
        binding.tabLayout.getTabAt(0).select();

        // Only c-movie.mp4 contains "movie"; the close button clears the search and hides itself
        // again.
        binding.searchInput.setText("movie");
        waitFor(() -> shown().equals(List.of("c-movie.mp4")));
        assertEquals(View.VISIBLE, binding.closeButton.getVisibility());
        binding.closeButton.performClick();
        waitFor(() -> shown().size() == 3);
        assertEquals("", binding.searchInput.getText().toString());
        assertEquals(View.GONE, binding.closeButton.getVisibility());

        binding.sortToggle.performClick();
        // The first tap sorts by size ascending, 100, 200, 300, which gives a, c, b; the second
        // tap reverses that.
        binding.sortSizeButton.performClick();
        waitFor(() -> shown().equals(List.of("a-photo.jpg", "c-movie.mp4", "b-clip.mp4")));
        binding.sortSizeButton.performClick();
        waitFor(() -> shown().equals(List.of("b-clip.mp4", "c-movie.mp4", "a-photo.jpg")));

        binding.filterButton.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Choosing date in the sheet closes it and orders by fileDate: c (1), b (2), a (3).
        page.sortLayout.layoutByDate.performClick();
        idle();
        assertFalse(sheet.isShowing());
        waitFor(() -> shown().equals(List.of("c-movie.mp4", "b-clip.mp4", "a-photo.jpg")));

        // A row whose file is gone, then the app starts again: the row goes, the date order stays.
        VideoTaskItem gone = add("e-gone.mp4", "video/mp4", 10, 5);
        // The row remains but its file is deleted, so the next start must drop that row.
        new File(gone.filePath).delete();
        // A row that names no file at all goes too.
        VideoTaskItem nowhere = item("f-nowhere.mp4", "video/mp4", 10, 6);
        nowhere.filePath = null;
        insert(nowhere);
        // A second open is a fresh start of the main screen, which must keep the date order chosen
        // in the sheet and prune rows whose files are gone.
        open();
        waitFor(() -> shown().size() == 3);
        assertEquals(List.of("c-movie.mp4", "b-clip.mp4", "a-photo.jpg"), shown());
        // Removing the stale row happens in the background, so the test polls until it is gone;
        // rows() is then left with the three original rows.
        waitFor(() -> rows().stream().noneMatch(r -> r.fileName.equals("e-gone.mp4")));
        assertEquals(3, rows().size());
    }

    @Test
    public void tappingItemsPlaysTheVideoAndShowsThePhoto() throws Exception {
        open();
        VideoTaskItem video = add("clip.mp4", "video/mp4", 300, 1);
        add("photo.jpg", "image/jpeg", 100, 2);
        waitFor(() -> shown().size() == 2);

        // In name order clip.mp4 comes first, so row 0 is the video.
        row(0).binding.rootView.performClick();
        Intent play = nextStarted();
        assertEquals(PlayMediaActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(video.filePath)).toString(), play.getStringExtra("video_url"));
        assertEquals("clip.mp4", play.getStringExtra("video_name"));
        assertEquals("video", play.getStringExtra("item_type"));
        assertTrue(play.getBooleanExtra("is_downloaded", false));

        PlayMediaActivity player = Robolectric.buildActivity(PlayMediaActivity.class, play).setup().get();
        idle();
        Player exo = player.getBinding().playerView.getPlayer();
        MediaItem playing = exo.getCurrentMediaItem();
        assertEquals(Uri.fromFile(new File(video.filePath)), playing.localConfiguration.uri);
        assertTrue(exo.getPlayWhenReady());
        assertEquals("clip.mp4", player.getBinding().titleText.getText().toString());
        shot(player, "media-player");
        player.getBinding().settingsButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        assertEquals(2f, exo.getPlaybackParameters().speed, 0f);
        // Tapping the cover image closes the player.
        player.getBinding().coverImage.performClick();
        assertTrue(player.isFinishing());

        row(1).binding.rootView.performClick();
        Intent show = nextStarted();
        assertEquals("image", show.getStringExtra("item_type"));
        PlayMediaActivity viewer = Robolectric.buildActivity(PlayMediaActivity.class, show).setup().get();
        // An image item opens the same activity, but with the player view hidden and no player
        // attached.
        assertEquals(View.GONE, viewer.getBinding().playerView.getVisibility());
        assertEquals(null, viewer.getBinding().playerView.getPlayer());

        // A row tapped while it is being removed does nothing.
        VideoViewHolder going = row(0);
        // Empties the shadow's queue of started activities, so the assertNull below sees only what
        // these taps start.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // The item is taken out of the adapter directly, which leaves the holder for position 0
        // detached; clicks on it, and on its buttons, must start nothing.
        page.videoAdapter.items.remove(0);
        page.videoAdapter.notifyItemRemoved(0);
        going.binding.rootView.performClick();
        going.binding.moreButton.performClick();
        going.binding.deleteButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void itemMenuRenamesDeletesSharesAndMakesPublic() throws Exception {
        open();
        VideoTaskItem clip = add("clip.mp4", "video/mp4", 300, 1);
        VideoTaskItem other = add("other.mp4", "video/mp4", 200, 2);
        waitFor(() -> shown().size() == 2);

        // The rename input shows the name without its extension; OK keeps ".mp4", moves the file
        // on disk and updates the row's name and path.
        menu(0, R.id.itemRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextView input = rename.findViewById(R.id.edt_input);
        assertEquals("clip", input.getText().toString());
        input.setText("holiday");
        rename.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> shown().contains("holiday.mp4"));
        File renamed = new File(FileUtil.getDownloadDir(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(clip.filePath).exists());
        VideoTaskItem row = rows().stream().filter(r -> r.id.equals(clip.id)).findFirst().get();
        assertEquals("holiday.mp4", row.fileName);
        assertEquals(renamed.getAbsolutePath(), row.filePath);
        waitFor(() -> app.getString(R.string.rename_done).equals(ShadowToast.getTextOfLatestToast()));

        // The share sheet of a phone: one app that takes videos.
        PackageInfo sharing = new PackageInfo();
        sharing.packageName = "org.example.share";
        sharing.applicationInfo = new ApplicationInfo();
        sharing.applicationInfo.packageName = sharing.packageName;
        shadowOf(app.getPackageManager()).installPackage(sharing);
        ComponentName receiver = new ComponentName(sharing.packageName, "org.example.share.Receive");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(receiver).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(receiver, filter);
        // The itemDetail entry starts a chooser that wraps a send intent whose stream is a content
        // URI from the app's FileProvider.
        menu(0, R.id.itemDetail);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The FileProvider authority is the package name followed by ".provider".
        assertEquals(app.getPackageName() + ".provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/holiday.mp4"));

        // Making the file public inserts a MediaStore row under Movies, while the private file
        // stays where it is.
        menu(0, R.id.itemPublic);
        ContentValues published = lastInsert();
        assertEquals("holiday.mp4", published.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Movies", published.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(renamed.exists());

        // Deleting row 1 (other.mp4) needs the confirm dialog; the file and its row both go.
        menu(1, R.id.itemDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        waitFor(() -> shown().equals(List.of("holiday.mp4")));
        assertFalse(new File(other.filePath).exists());
        waitFor(() -> rows().size() == 1);
    }

    @Test
    public void selectedItemsAreSharedAndDeleted() throws Exception {
        open();
        VideoTaskItem one = add("a-one.mp4", "video/mp4", 1, 1);
        VideoTaskItem two = add("b-two.mp4", "video/mp4", 2, 2);
        add("c-three.mp4", "video/mp4", 3, 3);
        waitFor(() -> shown().size() == 3);
        binding.selectButton.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.selectActionLayout.getVisibility());

        // Select-all toggles: the first tap selects all three items and the second clears the
        // selection.
        binding.selectAllButton.performClick();
        assertEquals(3, page.videoAdapter.getSelectedCount());
        assertEquals(app.getString(R.string.selected_count, "3"), binding.countText.getText().toString());
        binding.selectAllButton.performClick();
        assertEquals(0, page.videoAdapter.getSelectedCount());
        // With nothing selected, share and delete each show a toast, so the count rises by exactly
        // 2.
        int toasts = ShadowToast.shownToastCount();
        binding.shareButton.performClick();
        binding.deleteButton.performClick();
        idle();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.no_items_selected), ShadowToast.getTextOfLatestToast());

        // In selection mode tapping a row selects it, so these two taps choose a-one and b-two.
        row(0).binding.rootView.performClick();
        row(1).binding.rootView.performClick();
        binding.shareButton.performClick();
        // The chooser wraps ACTION_SEND_MULTIPLE, with one content URI for each selected item.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertEquals(app.getPackageName() + ".provider", streams.get(0).getAuthority());

        binding.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation message is formatted with the number of selected items, here 2.
        assertEquals(app.getString(R.string.delete_message, 2), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown().equals(List.of("c-three.mp4")));
        assertFalse(new File(one.filePath).exists());
        assertFalse(new File(two.filePath).exists());
        waitFor(() -> rows().size() == 1);
    }

    @Test
    public void lockOpensPinScreen() {
        open();
        binding.lockButton.performClick();
        assertEquals(PinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * As on a phone, the public folders lie inside the external storage, here one folder for every
     * test; FileProvider reads its roots again.
     */
    @Before
    public void emptyStorage() throws Exception {
        // The folder is relative to the working directory and is wiped and recreated, so no files
        // carry over from an earlier test.
        Path storage = Paths.get("target/media-storage").toAbsolutePath();
        if (Files.exists(storage)) {
            try (Stream<Path> files = Files.walk(storage)) {
                // Reverse order deletes children before their parent folders, which must be empty
                // before they can be removed.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // FileProvider keeps the roots it has resolved in a static cache; clearing it makes share
        // URIs resolve against the new storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache"); // roots read by an earlier test class
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the main screen and turns its pager to the Videos page. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.getBinding()).viewPager.setCurrentItem(2, false);
        idle();
        // The pager's fragment adapter tags each page "f" followed by its item id, so "f2" is the
        // Videos page.
        page = (PrivateVideoFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        binding = page.getBinding();
        // Start-up's own screens are not part of these jobs.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** A downloaded file of [size] bytes in the app's download folder, and its row. */
    private VideoTaskItem add(String name, String mime, int size, long date) throws Exception {
        VideoTaskItem item = item(name, mime, size, date);
        insert(item);
        return item;
    }

    /**
     * Writes size zero bytes so that the size on disk matches fileSize, and derives the id from
     * the path's hash so that the same path always gives the same id.
     */
    private static VideoTaskItem item(String name, String mime, int size, long date) throws Exception {
        File dir = FileUtil.getDownloadDir();
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        VideoTaskItem item = new VideoTaskItem("http://127.0.0.1/" + name);
        item.id = String.valueOf(file.getAbsolutePath().hashCode());
        item.fileName = name;
        item.filePath = file.getAbsolutePath();
        item.mimeType = mime;
        item.fileSize = size;
        item.fileDate = date;
        item.isCompleted = true;
        return item;
    }

    private void insert(VideoTaskItem item) throws Exception {
        // The write runs off the main thread, and join waits for it, so the row is stored before
        // the test goes on.
        Thread writer = new Thread(() -> repository().insert(item));
        writer.start();
        writer.join();
    }

    private VideoTaskRepository repository() {
        return page.getViewModel().repository;
    }

    /** The rows the list reads (not locked), straight from the table. */
    private List<VideoTaskItem> rows() {
        // The LiveData produces a value only while it has an observer, so a no-op observer is
        // attached until the first value arrives and then removed.
        LiveData<List<VideoTaskItem>> live = repository().getVideos("");
        Observer<List<VideoTaskItem>> observer = value -> { };
        live.observeForever(observer);
        waitFor(() -> live.getValue() != null);
        live.removeObserver(observer);
        return live.getValue();
    }

    /** The names the list shows, in order. */
    private List<String> shown() {
        return page.videoAdapter.items.stream().map(i -> i.fileName).collect(Collectors.toList());
    }

    private VideoViewHolder row(int position) {
        idle();
        // Idling first lets the list lay out; findViewHolderForAdapterPosition returns null for a
        // position that has no bound holder.
        return (VideoViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Opens the item menu of a row and taps one of its entries. */
    private void menu(int position, int entry) {
        // On each row it is deleteButton that opens the popup menu, which is then read back as the
        // latest popup window.
        row(position).binding.deleteButton.performClick();
        idle();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(entry).performClick();
        idle();
    }

    private ContentValues lastInsert() {
        // The content resolver shadow records every insert, so the last one is the MediaStore row
        // made by the most recent action.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertFalse(inserts.isEmpty());
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    private Intent nextStarted() {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Tries up to 200 times with a 20 ms pause, about 4 s of real time, and also advances the
        // looper by 100 ms of virtual time on each try.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // idleFor moves the main looper's clock forward 100 ms, so work posted with a short delay
        // runs as well as work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up
        // and idled.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
