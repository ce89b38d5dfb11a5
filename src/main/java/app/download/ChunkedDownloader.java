/*
 * Coordinates a multi-connection download of one URL into one file. start asks for the length,
 * cuts it into ranges and submits one ChunkDownloadTask per range to a fixed pool. The tasks write
 * through one shared FileChannel and call onChunkProgress, which sums all chunk progress and feeds
 * onProgressThrottled. That throttled path also checks the file system for a stop file and for the
 * target's directory, and sets the flags the tasks poll. Each event is forwarded to the optional
 * listener; onSuccess and onFailure shut the pool down, so one instance serves a single start.
 */
package app.download;

import logging.AppLog;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class ChunkedDownloader implements DownloadListener {
    public final URL url;
    public final File file;
    public final int connectionCount;
    public final Map headers;
    public final OkHttpClient client;
    public final DownloadListener listener;
    public final ExecutorService executor;
    public final AtomicBoolean stopRequested;
    public final AtomicBoolean cancelRequested;
    /**
     * Time of the last accepted throttled report in milliseconds; starting at 0 lets the first
     * report through.
     */
    public final AtomicLong lastReportTime;
    public final int reportIntervalMs;
    /**
     * Set by start from the server's declared length, which is -1 when the length is unknown.
     */
    public final AtomicLong totalBytes;
    /**
     * Indexed by chunk index; slots of chunks that were never submitted stay 0 and add nothing to
     * sums.
     */
    public final AtomicLongArray chunkLengths;
    public final AtomicLongArray chunkProgress;

    public ChunkedDownloader(
            URL url,
            File file,
            int connectionCount,
            LinkedHashMap headers,
            OkHttpClient client,
            WorkerDownloadListener listener) {
        this.url = url;
        this.file = file;
        this.connectionCount = connectionCount;
        this.headers = headers;
        this.client = client;
        this.listener = listener;
        // One thread per connection, so every range runs at the same time.
        this.executor = Executors.newFixedThreadPool(connectionCount);
        this.stopRequested = new AtomicBoolean(false);
        this.cancelRequested = new AtomicBoolean(false);
        this.lastReportTime = new AtomicLong(0);
        this.totalBytes = new AtomicLong(0);
        this.chunkLengths = new AtomicLongArray(connectionCount);
        this.chunkProgress = new AtomicLongArray(connectionCount);
        this.reportIntervalMs = 1000;
    }

    @Override
    public final void onProgressThrottled(long downloaded, long total) {
        long now = new Date().getTime();
        // Calls that arrive within reportIntervalMs of the last accepted one are dropped, not
        // queued; flag refresh and listener forwarding happen only on accepted calls.
        if (now - this.lastReportTime.get() >= this.reportIntervalMs) {
            AtomicBoolean stopFlag = this.stopRequested;

            File fileToCheck = this.file;

            File dir = fileToCheck.getParentFile();
            File stopFile = new File(dir, "stop");
            // The stop flag follows whether a file named stop exists beside the target, so
            // removing that file clears the flag again.
            stopFlag.set(stopFile.exists());

            AtomicBoolean cancelFlag = this.cancelRequested;
            File parentDir = fileToCheck.getParentFile();
            boolean isAvailable = parentDir != null ? parentDir.exists() : false;
            // A null or missing parent directory sets the cancel flag.
            cancelFlag.set(!isAvailable);

            this.lastReportTime.set(now);

            if (this.listener != null) this.listener.onProgressThrottled(downloaded, total);
        }

    }

    /**
     * Sends a plain request with the configured headers, closes the body unread and keeps only its
     * declared length.
     */
    public final long fetchContentLength() throws java.io.IOException {
        Request request;
        Request.Builder builder = new Request.Builder();
        builder.url(this.url);
        Headers.Companion builderHeaders = Headers.Companion;

        builder.headers(builderHeaders.of(this.headers));
        request = builder.build();

        Call call = this.client.newCall(request);

        ResponseBody body =call.execute().body();
        long contentLength = body.contentLength();
        body.close();
        return contentLength;
    }


    /**
     * The range is open-ended when end is null, e.g. start 100 gives "bytes=100-"; header()
     * replaces any Range value that came from the configured headers.
     */
    public final Request buildRangeRequest(Long start, Long end) {
        String rangeValue = "bytes=" + start + "-" + (end == null ? "" : end);

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Headers.Companion builderHeaders = Headers.Companion;

        builder.headers(builderHeaders.of(this.headers));
        builder.header("Range", rangeValue);

        return builder.build();
    }

    @Override
    public final void onChunkProgress(int index, long downloaded, long total) {
        this.chunkProgress.set(index, downloaded);

        // Sums every slot on each call, so the total reflects whatever each chunk last stored.
        int length = this.chunkProgress.length();
        long downloadedTotal = 0L;
        for (int i = 0; i < length; i++) {
            downloadedTotal += this.chunkProgress.get(i);
        }
        this.onProgressThrottled(downloadedTotal, this.totalBytes.get());


        if (this.listener != null) this.listener.onChunkProgress(index, downloaded, total);
    }

    @Override
    public final void onChunkFailed(Throwable throwable, ChunkIndex index) {
        throwable.printStackTrace();

        if (this.listener != null) {
            this.listener.onChunkFailed(throwable, index);
        }

    }

    /**
     * Splits the file into connectionCount ranges that start at i * chunkSize (where each chunk
     * task writes), runs them and waits. A small file gets fewer ranges (none empty); an unknown
     * length (-1) gets one open range, whose chunk fails with "Content Length Not Found". Any
     * failed chunk fails the download; on success the chunk_ markers are removed.
     */
    public final void start() {
        try {
            long total = fetchContentLength();
            this.totalBytes.set(total);
            // Ceiling division makes the ranges cover every byte: a total of 10 with 4 connections
            // gives chunkSize 3 and ranges 0-2, 3-5, 6-8 and 9-9.
            long chunkSize = total < 0 ? Long.MAX_VALUE : (total + this.connectionCount - 1) / this.connectionCount;
            java.io.RandomAccessFile output = new java.io.RandomAccessFile(this.file, "rw");
            java.nio.channels.FileChannel channel = output.getChannel();
            java.util.List<java.util.concurrent.Future<?>> futures = new java.util.ArrayList<>();
            // With a total of 2 and 4 connections, chunkSize is 1 and the loop stops after two
            // ranges.
            for (int i = 0; i < this.connectionCount && (total < 0 ? i == 0 : i * chunkSize < total); i++) {
                long first = i * chunkSize;
                long last = total < 0 ? Long.MAX_VALUE - 1 : Math.min((i + 1) * chunkSize, total) - 1;
                futures.add(this.executor.submit(new ChunkDownloadTask(this, new ranges.ByteRange(first, last), channel, i, chunkSize)));
            }
            Throwable failure = null;
            for (int i = 0; i < futures.size(); i++) {
                try {
                    // Waits for every task even after a failure, so the channel isn't closed under
                    // a running task; if several fail, the last one seen is reported.
                    futures.get(i).get();
                } catch (java.util.concurrent.ExecutionException e) {
                    failure = e.getCause();
                    onChunkFailed(failure, new ChunkIndex(i));
                }
            }
            channel.close();
            output.close();
            if (failure != null) {
                onFailure(failure);
                return;
            }
            // Markers are deleted only on success, so a failed or stopped download keeps them for
            // a resumed run.
            File[] markers = this.file.getParentFile().listFiles((dir, name) -> name.startsWith("chunk_"));
            if (markers != null) {
                for (File marker : markers) marker.delete();
            }
            onSuccess();
        } catch (Throwable e) {
            // This also catches errors from fetchContentLength or from opening the file, so those
            // end in onFailure too.
            onFailure(e);
        }
    }

    @Override
    public final void onSuccess() {
        this.executor.shutdown();
        AppLog.log("DOWNLOAD SUCCESS: "+this.file);

        if (this.listener != null) this.listener.onSuccess();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.executor.shutdown();

        if (this.listener != null)  this.listener.onFailure(throwable);
    }

}
