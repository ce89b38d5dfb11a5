// Replacement of the youtube-dl library's Java API (youtubedl-android). The library does its work
// with a Python interpreter and yt-dlp built for Android, which cannot run on this host, so this
// replacement keeps the API and does the parts that need neither. A download run fetches the
// request's URL over HTTP (StreamFetcher).
// Steps 10 and 11 add the members that detection and downloads call.
package com.yausername.youtubedl_android;

import android.content.Context;

import java.io.File;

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
        return StreamFetcher.download(request, processId, callback);
    }

    /** Ends the run started under the id; false when none runs. */
    public boolean destroyProcessById(String id) {
        return StreamFetcher.RUNNING.remove(id) != null;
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
