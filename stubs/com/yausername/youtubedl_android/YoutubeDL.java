// Replacement of the youtube-dl library's Java API (youtubedl-android). The library does its work
// with a Python interpreter and yt-dlp built for Android, which cannot run on this host, so this
// replacement keeps the API and does the parts that need neither. For --dump-json it asks the
// URL's own server what it answers and prints what yt-dlp prints for a direct link. A download run
// fetches the request's URL over HTTP (StreamFetcher).
package com.yausername.youtubedl_android;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class YoutubeDL {
    private static final YoutubeDL INSTANCE = new YoutubeDL();

    private File baseDir;

    private YoutubeDL() {
    }

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    /** Prepares the library's folder in the app's no-backup storage. */
    public synchronized void init(Context context) throws YoutubeDLException {
        File dir = new File(context.getNoBackupFilesDir(), "youtubedl-android");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new YoutubeDLException("failed to create " + dir);
        }
        baseDir = dir;
    }

    /** Without the network no newer yt-dlp can be fetched, so the one on hand is kept. */
    public synchronized UpdateStatus updateYoutubeDL(Context context, UpdateChannel channel) throws YoutubeDLException {
        if (baseDir == null) {
            throw new IllegalStateException("instance not initialized");
        }
        return UpdateStatus.ALREADY_UP_TO_DATE;
    }

    public YoutubeDLResponse execute(YoutubeDLRequest request) throws YoutubeDLException, InterruptedException, CanceledException {
        return execute(request, null, null);
    }

    /**
     * Runs yt-dlp with the request's options: the download is fetched to the path of the "-o"
     * option, its progress lines go to the callback.
     */
    public YoutubeDLResponse execute(YoutubeDLRequest request, String processId, Function3<Float, Long, String, Unit> callback)
            throws YoutubeDLException, InterruptedException, CanceledException {
        if (baseDir == null) {
            throw new IllegalStateException("instance not initialized");
        }
        if (request.options.contains("--dump-json")) {
            return dumpJson(request);
        }
        return StreamFetcher.download(request, processId, callback);
    }

    /** Ends the run started under the id; false when none runs. */
    public boolean destroyProcessById(String id) {
        return StreamFetcher.RUNNING.remove(id) != null;
    }

    /**
     * --dump-json: asks the URL's server what it answers (HEAD). A video or stream answer gives
     * yt-dlp's JSON of a direct link: one format with the URL, its type and Content-Length. Any
     * other page is one no extractor can read.
     */
    private YoutubeDLResponse dumpJson(YoutubeDLRequest request) throws YoutubeDLException {
        String type;
        long length;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod("HEAD");
            int agent = request.options.indexOf("--user-agent");
            if (agent >= 0 && agent + 1 < request.options.size()) {
                connection.setRequestProperty("User-Agent", request.options.get(agent + 1));
            }
            boolean ok = connection.getResponseCode() / 100 == 2;
            type = ok ? String.valueOf(connection.getContentType()).split(";")[0].trim().toLowerCase(Locale.ROOT) : "";
            length = connection.getContentLengthLong();
            connection.disconnect();
        } catch (IOException | IllegalArgumentException e) {
            throw new YoutubeDLException("ERROR: Unable to download webpage: " + e.getMessage());
        }
        if (!type.startsWith("video/") && !type.contains("mpegurl") && !type.contains("dash+xml")) {
            throw new YoutubeDLException("ERROR: Unsupported URL: " + request.url);
        }
        String path = request.url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = type.startsWith("video/") ? type.substring(6) : "mp4";
        try {
            JSONObject format = new JSONObject().put("format_id", ext).put("format", type).put("url", request.url).put("ext", ext);
            if (length > 0) {
                format.put("filesize", length);
            }
            JSONObject info = new JSONObject()
                    .put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name)
                    .put("ext", ext)
                    .put("url", request.url)
                    .put("formats", new JSONArray().put(format));
            return new YoutubeDLResponse(0, info.toString(), "");
        } catch (JSONException e) {
            throw new YoutubeDLException(e.getMessage());
        }
    }

    public static class CanceledException extends Exception {
    }

    public enum UpdateStatus {
        ALREADY_UP_TO_DATE
    }

    /** Which line of yt-dlp builds an update follows. */
    public abstract static class UpdateChannel {
        public static final class MASTER extends UpdateChannel {
            public static final MASTER INSTANCE = new MASTER();
        }
    }
}
