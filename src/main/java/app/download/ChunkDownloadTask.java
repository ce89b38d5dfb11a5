/*
 * Runs one unit of download work on a pool thread, with the branch chosen by taskType. Type 0
 * fetches one byte range of a ChunkedDownloader's file over HTTP and writes it through the shared
 * FileChannel. It keeps a per-chunk marker file holding the byte count, so a later run resumes
 * from there. It reports each buffer through onChunkProgress and polls the stop and cancel flags
 * that the downloader's onProgressThrottled refreshes. Type 1 passes its stored values to Y4_2.a.
 * Any throwable leaves run() with its own type, so the Future in ChunkedDownloader.start gets it
 * as the cause.
 */
package app.download;

import text.Encodings;
import text.StringExtensions;
import text.StringNumbers;

import com.inmobi.media.Y4_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import logging.AppLog;
import util.AnnotationsDefaults;
import helpers.FactoryHelpers;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

import ranges.ByteRange;

public final class ChunkDownloadTask implements Runnable {
    /**
     * Selects the branch in run(): 0 comes from the first constructor and 1 from the second.
     */
    public final int taskType;
    /**
     * The fields are typed Object because each branch of run() casts them to what its constructor
     * stored.
     */
    public final Object owner;
    public final Object payload;
    public final Object channel;
    /**
     * In type 0, chunkIndex * chunkSize is the chunk's first byte in the target file; in type 1
     * this field holds startMs.
     */
    public final int chunkIndex;
    public final long chunkSize;

    public ChunkDownloadTask(ChunkedDownloader owner, ByteRange payload, FileChannel channel, int chunkIndex, long chunkSize) {
        this.taskType = 0;
        this.owner = owner;
        this.payload = payload;
        this.channel = channel;
        this.chunkIndex = chunkIndex;
        this.chunkSize = chunkSize;
    }

    /**
     * Stores its values in the shared fields for the type-1 branch, so field names here do not
     * match what they hold: chunkSize takes referentialEqualityCheck, payload takes legacy and
     * channel takes writableWebPage.
     */
    public ChunkDownloadTask(
            Y4_2 owner,
            long referentialEqualityCheck,
            String legacy,
            int startMs,
            String writableWebPage
    ) {
        this.taskType = 1;
        this.owner = owner;
        this.chunkSize = referentialEqualityCheck;
        this.payload = legacy;
        this.chunkIndex = startMs;
        this.channel = writableWebPage;
    }

    @Override
    public final void run() {
        try {
            switch (taskType) {
                case 0:
                    ChunkedDownloader downloader = (ChunkedDownloader) owner;
                    ByteRange range = (ByteRange) payload;
                    FileChannel channel = (FileChannel) this.channel;

                    // For ranges built by ChunkedDownloader.start this equals range.start, e.g.
                    // chunk 2 with size 3 starts at byte 6; each write lands at offset plus the
                    // bytes written so far.
                    long offset = chunkIndex * chunkSize;
                    // The marker sits beside the target file and is named by chunk index, so a
                    // resumed run must use the same indexes and chunk size.
                    File chunkingFile = new File(downloader.file.getParentFile(), "chunk_"+chunkIndex);

                    // createNewFile returns false when the marker already exists, which marks a
                    // resume; a freshly created marker is empty, so copied stays 0.
                    boolean isResume = !chunkingFile.createNewFile();
                    long copied = 0;

                    // An existing chunk file holds the number of bytes already written for this chunk.
                    if(isResume){
                        FileInputStream fileInputStream = new FileInputStream(chunkingFile);
                        Throwable streamError = null;
                        try {
                            BufferedReader buffer = new BufferedReader(new InputStreamReader(fileInputStream, Encodings.CHARSET));
                            Throwable readerError = null;
                            try {
                                String chunkTrackerValue = StringExtensions.trim(FactoryHelpers.readText(buffer)).toString();
                                // Empty or unparseable marker text counts as nothing copied, so
                                // the chunk restarts from its first byte.
                                Long parsed = StringNumbers.toLongOrNull(chunkTrackerValue);
                                copied = parsed != null ? parsed : 0L;
                            } catch (Throwable t) {
                                readerError = t;
                                throw t;
                            } finally {
                                AnnotationsDefaults.closeFinally(buffer, readerError);
                            }
                        } catch (Throwable t) {
                            streamError = t;
                            throw t;
                        } finally {
                            AnnotationsDefaults.closeFinally(fileInputStream, streamError);
                        }
                    }

                    AppLog.log("CHUNK "+chunkIndex+" DOWNLOAD START, bytes copied: "+copied + "  isResume: " + isResume);

                    // Seeding progress before the request lets onChunkProgress sums include bytes
                    // from an earlier run.
                    downloader.chunkProgress.set(chunkIndex, copied);
                    long start = range.start + copied;
                    long end = range.end;

                    // A start past end means an earlier run finished this chunk, so the else
                    // branch marks it complete without a request.
                    if (start <= end) {
                        Request chunkedRequest ;

                        // With one connection the range stays open ("bytes=N-"), so the server
                        // sends everything from start on.
                        if(downloader.connectionCount == 1 ) chunkedRequest =  downloader.buildRangeRequest(start, null);
                        else  chunkedRequest =  downloader.buildRangeRequest(start, end);

                        Call call = downloader.client.newCall(chunkedRequest);
                        ResponseBody body = call.execute().body();

                        // Without a length, the chunk total can't be set; the body is closed
                        // before the Error leaves.
                        if(body.contentLength() == -1L) { body.close(); throw new Error("Content Length Not Found"); }

                        InputStream input = body.byteStream();
                        byte[] buffer = new byte[1024];
                        long curr = copied;

                        downloader.chunkProgress.set(chunkIndex, curr);
                        // The chunk's length counts the bytes of an earlier run too, as its progress does.
                        downloader.chunkLengths.set(chunkIndex, copied + body.contentLength());

                        RandomAccessFile chunkAccessFile= new RandomAccessFile(chunkingFile, "rw");
                        FileChannel chunkFileChannel = chunkAccessFile.getChannel();
                        Throwable channelError = null;
                        try {
                            Throwable inputError = null;
                            try {
                                while (true) {
                                    // These flags change only in onProgressThrottled, at most once
                                    // per second, so a stop takes effect after the next refresh
                                    // and the next buffer.
                                    if (downloader.stopRequested.get()) break;
                                    if (downloader.cancelRequested.get()) break;

                                    int read = input.read(buffer);

                                    // read blocks until at least one byte arrives or returns -1 at
                                    // the end, so curr grows on every pass.
                                    if (read < 0) break;

                                    // Positional writes leave the channel's own position
                                    // untouched, which is what lets every chunk task share one
                                    // channel.
                                    channel.write(ByteBuffer.wrap(buffer, 0, read), offset + curr);
                                    // The marker below is rewritten at position 0 without
                                    // truncating; curr only grows, so the new digits always cover
                                    // the old ones, e.g. 999 and then 1023.
                                    curr += read;

                                    // Keep the byte count of this chunk so the download can resume later.
                                    chunkFileChannel.write(ByteBuffer.wrap(String.valueOf(curr).getBytes(Encodings.CHARSET)), 0);

                                    downloader.onChunkProgress(chunkIndex, curr, downloader.chunkLengths.get(chunkIndex));
                                }

                                // These checks also run after a normal end of stream, so a stop
                                // file or a missing directory fails the chunk even when all bytes
                                // arrived. WorkerDownloadListener.onFailure matches the messages
                                // STOPPED and CANCELED.
                                File stopFile = new File(downloader.file.getParentFile(), "stop");
                                if(stopFile.exists()) throw new Exception("STOPPED");

                                File parentDir = downloader.file.getParentFile();
                                boolean isAvailable = parentDir != null ? parentDir.exists() : false;
                                if(!isAvailable) throw new Exception("CANCELED");
                            } catch (Throwable t) {
                                inputError = t;
                                throw t;
                            } finally {
                                AnnotationsDefaults.closeFinally(input, inputError);
                            }
                        } catch (Throwable t) {
                            channelError = t;
                            throw t;
                        } finally {
                            AnnotationsDefaults.closeFinally(chunkFileChannel, channelError);
                        }

                    } else {
                        // The full range length, e.g. 3 for bytes 3 to 5, goes into both arrays,
                        // so the chunk counts as done.
                        long progress = (end - range.start + 1);
                        downloader.chunkLengths.set(chunkIndex, progress);
                        downloader.chunkProgress.set(chunkIndex, progress);
                    }
                    break;
                case 1:

                    // Passes the second constructor's values back in the order they were given.
                    Y4_2.a((Y4_2) owner, chunkSize, (String) payload, this.chunkIndex, (String) this.channel);

            }
        } catch (Throwable throwable) {
            // run() cannot declare checked exceptions such as IOException; rethrow passes them on
            // unchanged, and the executor's Future wraps them in an ExecutionException whose cause
            // is this throwable.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
