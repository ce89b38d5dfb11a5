// Replacement of the youtube-dl library's Java API (see YoutubeDL.java): the download run of execute.
// yt-dlp itself cannot run here; this fetches the request's URL over HTTP to the path its "-o"
// option names (an M3U8 playlist: each of its segments, appended in order), printing progress lines
// in yt-dlp's own form, and ends with exit code 1 when a fetch fails.
package com.yausername.youtubedl_android;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class StreamFetcher {
    /** Runs by process id; destroyProcessById clears a run's flag. */
    static final Map<String, Boolean> RUNNING = new ConcurrentHashMap<>();

    private StreamFetcher() {
    }

    static YoutubeDLResponse download(YoutubeDLRequest request, String processId, Function3<Float, Long, String, Unit> callback)
            throws YoutubeDL.CanceledException {
        String id = processId != null ? processId : request.url;
        RUNNING.put(id, true);
        StringBuilder out = new StringBuilder();
        try {
            byte[] first = fetch(request.url);
            boolean playlist = new String(first, 0, Math.min(first.length, 7), StandardCharsets.UTF_8).equals("#EXTM3U");
            List<URL> parts = new ArrayList<>();
            if (playlist) {
                for (String line : new String(first, StandardCharsets.UTF_8).split("\n")) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) parts.add(new URL(new URL(request.url), line.trim()));
                }
            }
            File target = new File(outputPath(request, playlist));
            target.getParentFile().mkdirs();
            print(out, callback, 0f, "[download] Destination: " + target.getAbsolutePath());
            try (OutputStream file = new FileOutputStream(target)) {
                if (!playlist) {
                    file.write(first);
                    print(out, callback, 100f, String.format(Locale.US, "[download] 100.0%% of %s", size(first.length)));
                }
                long done = 0;
                for (int i = 0; i < parts.size(); i++) {
                    // Cancellation is only checked before each playlist segment, so a direct file
                    // or a segment already being fetched runs to its end, unlike the library,
                    // where destroyProcessById kills the yt-dlp process at once.
                    if (!RUNNING.containsKey(id)) throw new YoutubeDL.CanceledException();
                    byte[] bytes = fetch(parts.get(i).toString());
                    file.write(bytes);
                    done += bytes.length;
                    float percent = (i + 1) * 100f / parts.size();
                    print(out, callback, percent, String.format(Locale.US, "[download] %5.1f%% of ~%s (frag %d/%d)",
                            percent, size(done * parts.size() / (i + 1)), i + 1, parts.size()));
                }
            }
            return new YoutubeDLResponse(0, out.toString(), "");
        } catch (IOException e) {
            return new YoutubeDLResponse(1, out.toString(), "ERROR: " + e.getMessage());
        } finally {
            RUNNING.remove(id);
        }
    }

    /** The "-o" template with the title (the URL's last name) and the extension (mp4 for a playlist) filled in. */
    private static String outputPath(YoutubeDLRequest request, boolean playlist) {
        String name = request.url.replaceAll("[?#].*", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String title = dot > 0 ? name.substring(0, dot) : name;
        String ext = playlist || dot < 0 ? "mp4" : name.substring(dot + 1);
        int option = request.options.indexOf("-o");
        String template = option >= 0 ? request.options.get(option + 1) : "%(title)s.%(ext)s";
        return template.replace("%(title)s", title).replace("%(ext)s", ext);
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP Error " + connection.getResponseCode() + ": " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static String size(long bytes) {
        return bytes >= 1024 * 1024
                ? String.format(Locale.US, "%.2fMiB", bytes / 1048576.0)
                : String.format(Locale.US, "%.2fKiB", bytes / 1024.0);
    }

    private static void print(StringBuilder out, Function3<Float, Long, String, Unit> callback, float percent, String line) {
        out.append(line).append('\n');
        // The ETA argument is always 0 here, whereas the library passes the remaining seconds that
        // it reads from yt-dlp's progress line.
        if (callback != null) callback.invoke(percent, 0L, line);
    }
}
