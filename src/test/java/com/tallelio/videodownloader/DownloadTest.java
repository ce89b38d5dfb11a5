/*
 * Runs the web tab's download path end to end under Robolectric against a local HttpServer. Each
 * test builds a WebTabActivity in setUp, hands it a detected video through download(), and polls
 * the progress table with awaitRow until the row reaches a status or disappears. The handler serve
 * records every Range header into ranges and paces ranged bodies by delay, so tests can both see
 * the requests and catch a download part way through. Two tests call ChunkedDownloader directly to
 * check which byte ranges it asks for and how it resumes. delay and ranges are read and written by
 * server threads as well as the test thread.
 */
package com.tallelio.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.processing.ProgressViewModel;
import com.yausername.youtubedl_android.YoutubeDL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import app.binding.ProgressListBinding;
import app.download.ChunkedDownloader;
import app.download.DownloadItem;
import app.galvavio.ProgressFragment;
import app.model.VideoTaskItem;
import app.util.FileUtil;
import binding.ItemVideoBinding;
import entity.DetectedVideoItem;
import entity.VideoFormat;
import entity.VideoFormatSet;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Downloads as the web tab starts them (a detected video's download button) and as its downloads
 * panel shows them, against a local HTTP server: direct files by ranges, streams through youtube-dl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    /**
     * Resource ids compared with getCreatedFromResId of a row's download button drawable.
     */
    private static final int PAUSE_ICON = 2131231211;
    private static final int DOWNLOAD_ICON = 2131231216;

    private HttpServer server;
    /**
     * Origin with the port the OS picked at bind time; every URL the tests use is built on it.
     */
    private String base;
    /** Milliseconds the server waits before each KiB of a ranged answer (or each segment). */
    private volatile long delay;
    /**
     * Range headers in arrival order; synchronized because the server's pooled threads add to it
     * concurrently, and tests clear it before a phase whose requests they want to inspect.
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    private WebTabActivity activity;

    @Before
    public void setUp() throws Exception {
        // WorkManager keeps its instance in statics; each test's app starts its own.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // Nulling both fields makes the next lookup build a fresh instance for this test's
            // application; it must happen before the activity is built.
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Port 0 lets the OS choose a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool serves the parallel chunk requests at the same time; without an executor,
        // requests would be handled one at a time on the server's own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(WebTabActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops at once, with no grace period for open exchanges.
        server.stop(0);
    }

    @Test
    public void directFileDownloadsByChunksIntoTheMediaList() throws Exception {
        // 40 ms per KiB: a chunk of about 10000 bytes takes about 10 × 40 = 400 ms, so 30 ms polls
        // see it mid-way.
        delay = 40;
        download("My clip", base + "/v/40003.mp4", "");
        List<DownloadItem> seen = new ArrayList<>();
        // row == null only ends the wait once the row has been seen at least once (see awaitRow),
        // so this waits for the finished download to leave the table.
        awaitRow(base + "/v/40003.mp4", row -> row == null, seen);

        // At least one polled state had status 3 with progress strictly between 0 and 100.
        assertTrue(seen.stream().anyMatch(row -> row.status == 3 && row.getProgress() > 0 && row.getProgress() < 100));
        // One ranged request per chunk; a retried chunk would add to this count.
        assertEquals(4, ranges.size());
        VideoTaskItem media = mediaRow();
        assertEquals("My clip.mp4", media.fileName);
        assertEquals(new File(FileUtil.getDownloadDir(), "My clip.mp4").getAbsolutePath(), media.filePath);
        assertEquals(40003, media.fileSize);
        assertArrayEquals(data(40003), Files.readAllBytes(new File(media.filePath).toPath()));
        // The working directory named after the row id is gone once the file is in the media list.
        assertFalse(new File(FileUtil.getDownloadDir(), seen.get(0).id).exists());

        // The screen goes: its view models are cleared, and the download pools end with them.
        ProgressViewModel downloads = activity.getProgressViewModel();
        // Clearing the store calls onCleared on the view models; the pools must be shut down by
        // then.
        activity.getViewModelStore().clear();
        assertTrue(((ExecutorService) downloads.getDownloadDispatcher().getExecutor()).isShutdown());
        assertTrue(((ExecutorService) downloads.getProcessingDispatcher().getExecutor()).isShutdown());
    }

    @Test
    public void fileWithoutContentLengthFailsWithTheCodesMessage() throws Exception {
        // The server answers with length 0, i.e. chunked encoding and no Content-Length header.
        download("No length", base + "/nolength.mp4", "");
        DownloadItem row = awaitRow(base + "/nolength.mp4", r -> r != null && r.status == 6, new ArrayList<>());
        assertEquals("Content Length Not Found", row.statusLine);
    }

    @Test
    public void pauseResumeAndDeleteFromTheProgressList() throws Exception {
        // 65536 bytes in 4 chunks is 16 KiB per chunk; at 100 ms per KiB each chunk needs about
        // 1.6 s, so the pause click lands mid-chunk.
        delay = 100;
        String url = base + "/v/65536.mp4";
        download("Paused", url, "");
        ProgressListBinding list = openDownloads();
        DownloadItem row = awaitRow(url, r -> r != null && r.status == 3, new ArrayList<>());
        // The row's download button pauses a running download.
        rowBinding(list, 0).downloadButton.performClick();

        List<DownloadItem> paused = new ArrayList<>();
        row = awaitRow(url, r -> r != null && r.status == 7, paused);
        assertEquals(DOWNLOAD_ICON, shadowOf(rowBinding(list, 0).downloadButton.getDrawable()).getCreatedFromResId());
        // The row's id names a directory in the download dir holding one text file per chunk with
        // that chunk's byte count.
        File dir = new File(FileUtil.getDownloadDir(), row.id);
        long[] saved = new long[4];
        for (int i = 0; i < 4; i++) {
            saved[i] = Long.parseLong(new String(Files.readAllBytes(new File(dir, "chunk_" + i).toPath()), StandardCharsets.UTF_8).trim());
            // Each chunk must be partly done: more than 0 and fewer than its 16384 bytes.
            assertTrue(saved[i] > 0 && saved[i] < 16384);
        }

        // No delay so the resumed chunks finish quickly; ranges is cleared so only the resumed
        // requests are left in it.
        delay = 0;
        ranges.clear();
        rowBinding(list, 0).downloadButton.performClick();
        // paused already holds rows, so the null check applies as soon as the row is removed.
        awaitRow(url, r -> r == null, paused);
        for (int i = 0; i < 4; i++) {
            // Each chunk resumes at its start plus its saved count: chunk 1 with 4096 saved asks
            // for bytes=20480-32767.
            assertTrue(ranges.contains("bytes=" + (i * 16384 + saved[i]) + "-" + (i * 16384 + 16383)));
        }
        assertArrayEquals(data(65536), Files.readAllBytes(new File(mediaRow().filePath).toPath()));

        delay = 100;
        // 65537 bytes so its URL differs from the first download's.
        download("Deleted", base + "/v/65537.mp4", "");
        List<DownloadItem> seen = new ArrayList<>();
        row = awaitRow(base + "/v/65537.mp4", r -> r != null && r.status == 3, seen);
        // Deleting while running must remove the row, the chunk directory and the partial output
        // file.
        rowBinding(list, 0).deleteButton.performClick();
        awaitRow(base + "/v/65537.mp4", r -> r == null, seen);
        assertFalse(new File(FileUtil.getDownloadDir(), row.id).exists());
        assertFalse(new File(FileUtil.getDownloadDir(), "Deleted.mp4").exists());
        // The panel reads the table through a background query, so the empty view is polled rather
        // than checked once.
        assertTrue(waitUntil(() -> list.emptyView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void streamDownloadsThroughYoutubeDl() throws Exception {
        // youtube-dl must be initialised with a context before any stream download.
        YoutubeDL.getInstance().init(activity);
        // 400 ms per segment makes the four segments take at least 1.6 s, long enough for progress
        // lines to be saved more than once.
        delay = 400;
        FileUtil.getDownloadDir().mkdirs();
        // An existing Stream.mp4 forces the new file to another name, Stream_cp.mp4 below.
        Files.write(new File(FileUtil.getDownloadDir(), "Stream.mp4").toPath(), new byte[] {1});
        download("Stream", base + "/hls/index.m3u8", base + "/hls/index.m3u8");
        List<DownloadItem> seen = new ArrayList<>();
        awaitRow(base + "/hls/index.m3u8", row -> row == null, seen);

        // Lines are saved at most once a second: the destination line, then a fragment's line.
        assertTrue(seen.stream().anyMatch(row -> row.status == 3 && row.fragmentCount == 4 && row.fragmentIndex > 0
                && row.downloadedBytes > 0 && row.statusLine.contains("(frag ")));
        VideoTaskItem media = mediaRow();
        assertEquals("Stream_cp.mp4", media.fileName);
        byte[] whole = new byte[12000];
        // Expected content is the four 3000-byte segments in playlist order.
        for (int i = 0; i < 4; i++) System.arraycopy(segment(i), 0, whole, i * 3000, 3000);
        assertArrayEquals(whole, Files.readAllBytes(new File(media.filePath).toPath()));

        // The server answers 404 for this playlist; the row must reach status 6.
        download("Missing", base + "/missing.m3u8", base + "/missing.m3u8");
        assertNotNull(awaitRow(base + "/missing.m3u8", row -> row != null && row.status == 6, new ArrayList<>()));
    }

    @Test
    public void progressListShowsRowsByStatusUntilTheyFinish() throws Exception {
        ProgressListBinding list = openDownloads();
        // Before any download the list is empty and shows its empty view.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        delay = 80;
        download("Running", base + "/v/50000.mp4", "");
        download("Failed", base + "/nolength.mp4", "");
        // The failed row is awaited first so both rows exist when the list is checked.
        awaitRow(base + "/nolength.mp4", r -> r != null && r.status == 6, new ArrayList<>());
        List<DownloadItem> seen = new ArrayList<>();
        awaitRow(base + "/v/50000.mp4", r -> r != null && r.status == 3 && r.getProgress() > 0, seen);
        // Lets the panel bind the latest rows before they are read.
        idle();

        assertEquals(View.GONE, list.emptyView.getVisibility());
        // Running is listed at position 0 and failed at 1; the assertions below depend on that
        // order.
        assertEquals(2, list.progressList.getAdapter().getItemCount());
        ItemVideoBinding running = rowBinding(list, 0);
        assertEquals("Running", running.titleText.getText().toString());
        assertTrue(running.progressBar.getProgress() > 0);
        assertEquals(PAUSE_ICON, shadowOf(running.downloadButton.getDrawable()).getCreatedFromResId());
        ItemVideoBinding failed = rowBinding(list, 1);
        assertEquals("Failed", failed.titleText.getText().toString());
        assertEquals("Content Length Not Found", failed.subtitleText.getText().toString());
        assertEquals(DOWNLOAD_ICON, shadowOf(failed.downloadButton.getDrawable()).getCreatedFromResId());
        shot(activity.getWindow().getDecorView(), "downloads-progress-list");

        awaitRow(base + "/v/50000.mp4", r -> r == null, seen);
        // After the running download finishes only the failed row stays.
        assertTrue(waitUntil(() -> list.progressList.getAdapter().getItemCount() == 1));
    }

    @Test
    public void chunkRangesCoverEveryByteOnce() throws Exception {
        // 5 bytes gives chunks of one or two bytes, 4096 splits evenly, 40003 leaves a remainder.
        for (int size : new int[] {5, 4096, 40003}) {
            ranges.clear();
            // A fresh temporary directory for each size keeps chunk count files from an earlier
            // size out of the way.
            File file = new File(Files.createTempDirectory("chunks").toFile(), "f.mp4");
            ChunkedDownloader downloader = new ChunkedDownloader(new URL(base + "/v/" + size + ".mp4"), file, 4,
                    new LinkedHashMap(), new OkHttpClient(), null);
            // The checks follow start() directly, so it returns only once all chunks are written.
            downloader.start();
            int[] covered = new int[size];
            for (String range : ranges) {
                // substring(6) drops "bytes=", leaving "first-last".
                String[] ends = range.substring(6).split("-");
                for (long b = Long.parseLong(ends[0]); b <= Long.parseLong(ends[1]); b++) covered[(int) b]++;
            }
            long progress = 0;
            // The per-chunk counts must add up to the file size.
            for (int i = 0; i < 4; i++) progress += downloader.chunkProgress.get(i);
            assertEquals(size, progress);
            // Each byte was asked for in exactly one request: no gap and no overlap.
            assertTrue(Arrays.stream(covered).allMatch(count -> count == 1));
            assertArrayEquals(data(size), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void resumeContinuesEachChunkFromItsSavedCount() throws Exception {
        File dir = Files.createTempDirectory("resume").toFile();
        File file = new File(dir, "f.mp4");
        byte[] data = data(4000);
        // The partial file holds chunk 0's first 300 bytes and all of chunk 1 (bytes 1000 to
        // 1999), as if a run had stopped there.
        try (RandomAccessFile partial = new RandomAccessFile(file, "rw")) {
            partial.write(data, 0, 300);
            partial.seek(1000);
            partial.write(data, 1000, 1000);
        }
        // Saved counts: chunk 0 has 300 of its 1000 bytes, chunk 1 all 1000; chunks 2 and 3 have
        // no file and start from 0.
        Files.write(new File(dir, "chunk_0").toPath(), "300".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "chunk_1").toPath(), "1000".getBytes(StandardCharsets.UTF_8));
        new ChunkedDownloader(new URL(base + "/v/4000.mp4"), file, 4, new LinkedHashMap(), new OkHttpClient(), null).start();

        // Sorted as strings, so bytes=2000 comes before bytes=300; chunk 1 is complete and makes
        // no request.
        Collections.sort(ranges);
        assertEquals(Arrays.asList("bytes=2000-2999", "bytes=300-999", "bytes=3000-3999"), ranges);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // Count files are removed once their chunks are complete.
        assertFalse(new File(dir, "chunk_0").exists());
    }

    /** Taps download on a detected video in the web tab, with one format at [url]. */
    private void download(String title, String url, String pageUrl) {
        // The final flag is false for .m3u8 URLs; stream tests also pass a page URL.
        DetectedVideoItem video = new DetectedVideoItem("id-" + title, Collections.singletonList(new Request.Builder().url(url).build()),
                title, "", "", 0, pageUrl, new VideoFormatSet(Collections.singletonList(new VideoFormat("f", "720p", url, null))), !url.endsWith(".m3u8"));
        activity.onCandidateDownloadRequested(video, "f");
    }

    /** The downloads button: the panel with the running downloads. */
    private ProgressListBinding openDownloads() {
        ((app.binding.WebTabBinding) activity.getBinding()).downloadsButton.performClick();
        // Lets the panel's fragment attach and inflate before its binding is fetched.
        idle();
        return ((ProgressFragment) activity.getSupportFragmentManager().findFragmentById(2131362175)).getBinding();
    }

    private static ItemVideoBinding rowBinding(ProgressListBinding list, int position) throws Exception {
        // The panel follows the table through a background query, then lays out on a frame.
        RecyclerView.ViewHolder holder = null;
        // Up to 20 tries of 50 ms real time plus 100 ms of looper time, about 3 s in all.
        for (int i = 0; i < 20 && holder == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            holder = list.progressList.findViewHolderForAdapterPosition(position);
        }
        return ((app.galvavio.VideoViewHolder) holder).binding;
    }

    /** Polls the progress row of [url] (null once it is gone) until [until] holds; every state read goes to [seen]. */
    private DownloadItem awaitRow(String url, Predicate<DownloadItem> until, List<DownloadItem> seen) throws Exception {
        for (int i = 0; i < 600; i++) {
            idle();
            DownloadItem row = null;
            // blockingFirst takes the table's first emitted list; if several rows share the URL,
            // the last one wins.
            for (DownloadItem item : activity.getProgressViewModel().progressRepository.getAllProgress().blockingFirst()) {
                if (url.equals(item.videoUrl)) row = item;
            }
            if (row != null) seen.add(row);
            // A row that was never read is not yet stored, not gone.
            if (!seen.isEmpty() && until.test(row)) return row;
            Thread.sleep(30);
        }
        // About 600 × 30 ms, some 18 s, of polling has passed without the predicate holding.
        DownloadItem last = seen.isEmpty() ? null : seen.get(seen.size() - 1);
        // The message carries the last status and status line seen, or null if the row never
        // appeared.
        throw new AssertionError("row of " + url + " never reached the state; last seen " + (last == null ? null : last.status + " " + last.statusLine));
    }

    /** The first row of the downloaded-media list. */
    private VideoTaskItem mediaRow() throws Exception {
        androidx.lifecycle.LiveData<List<VideoTaskItem>> files = activity.getPrivateVideoViewModel().getPrivateFiles();
        // LiveData loads only while observed; the empty observer keeps it active.
        files.observeForever(rows -> { });
        // Up to 100 × 20 ms for the first rows to arrive.
        for (int i = 0; i < 100 && (files.getValue() == null || files.getValue().isEmpty()); i++) {
            Thread.sleep(20);
            idle();
        }
        return files.getValue().get(0);
    }

    /** The panel follows the table through a background query: waits up to 2 s for it. */
    private static boolean waitUntil(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more so a condition that turns true during the last sleep still counts.
        return condition.getAsBoolean();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] data(int size) {
        byte[] bytes = new byte[size];
        // The i / 251 term shifts the pattern every 251 bytes so it does not simply repeat every
        // 256: i = 251 gives 251 × 31 + 1 = 7782, stored as 102.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + i / 251);
        return bytes;
    }

    private static byte[] segment(int index) {
        byte[] bytes = new byte[3000];
        // Each segment has one fill byte, so the order in the merged file shows.
        Arrays.fill(bytes, (byte) ('a' + index));
        return bytes;
    }

    /**
     * /v/N.mp4: N bytes, honouring Range, with Content-Length; /nolength.mp4: no Content-Length;
     * /hls/index.m3u8: a playlist of four segments; anything else: 404.
     */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (OutputStream out = exchange.getResponseBody()) {
            if (path.startsWith("/v/")) {
                // N is read from between "/v/" and the first dot: /v/40003.mp4 serves 40003 bytes.
                byte[] data = data(Integer.parseInt(path.substring(3, path.indexOf('.'))));
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (range == null) {
                    // A request without Range gets the whole body and is not recorded.
                    exchange.sendResponseHeaders(200, data.length);
                    out.write(data);
                    return;
                }
                ranges.add(range);
                String[] ends = range.substring(6).split("-");
                int first = Integer.parseInt(ends[0]);
                // "bytes=first-" splits to one element and runs to the end; a larger end is cut to
                // the last byte.
                int last = ends.length > 1 ? (int) Math.min(Long.parseLong(ends[1]), data.length - 1) : data.length - 1;
                exchange.getResponseHeaders().add("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
                // 206 with the exact length of the slice, matching the Content-Range header.
                exchange.sendResponseHeaders(206, last - first + 1);
                // Sent in 1024-byte blocks, each after delay: bytes=0-2499 goes as 1024, 1024 and
                // 452 bytes. The flush lets the client see each block as it is sent.
                for (int at = first; at <= last; at += 1024) {
                    pause(delay);
                    out.write(data, at, Math.min(1024, last - at + 1));
                    out.flush();
                }
            } else if (path.equals("/nolength.mp4")) {
                // A length of 0 makes the server use chunked encoding, so the answer has no
                // Content-Length.
                exchange.sendResponseHeaders(200, 0);
                out.write(data(3000));
            } else if (path.equals("/hls/index.m3u8")) {
                byte[] playlist = "#EXTM3U\n#EXTINF:2,\nseg0.ts\n#EXTINF:2,\nseg1.ts\n#EXTINF:2,\nseg2.ts\n#EXTINF:2,\nseg3.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, playlist.length);
                out.write(playlist);
            } else if (path.startsWith("/hls/seg")) {
                pause(delay);
                // Index 8 of "/hls/seg0.ts" is the segment's digit.
                byte[] bytes = segment(path.charAt(8) - '0');
                exchange.sendResponseHeaders(200, bytes.length);
                out.write(bytes);
            } else {
                // -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (IOException e) {
            // the client went away (a paused or canceled chunk)
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the server thread still sees it after the sleep is
            // cut short.
            Thread.currentThread().interrupt();
        }
    }

    private static void shot(View view, String name) throws Exception {
        // Draws the view at its laid-out size into a bitmap and writes it as a PNG under
        // target/screens.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
