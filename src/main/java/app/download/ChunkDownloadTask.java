package app.download;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.LongRange;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.log.AppLog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;


/**
 * Downloads one byte range of a file (taskType 0) and can resume it.
 */
public final class ChunkDownloadTask implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object payload;
    public final Object channel;
    public final int chunkIndex;
    public final long chunkSize;

    public ChunkDownloadTask(ChunkedDownloader owner, LongRange payload, FileChannel channel, int chunkIndex, long chunkSize) {
        this.taskType = 0;
        this.owner = owner;
        this.payload = payload;
        this.channel = channel;
        this.chunkIndex = chunkIndex;
        this.chunkSize = chunkSize;
    }

    @Override
    public final void run() {
        try {
            switch (taskType) {
                case 0:
                    ChunkedDownloader downloader = (ChunkedDownloader) owner;
                    LongRange range = (LongRange) payload;
                    FileChannel channel = (FileChannel) this.channel;

                    // Each chunk owns its own region of the shared file. For example, index 2 with
                    // chunkSize 1000 starts at byte 2000.
                    long offset = chunkIndex * chunkSize;
                    File chunkingFile = new File(downloader.file.getParentFile(), "chunk_"+chunkIndex);

                    // createNewFile returns false when the marker file already exists, which means
                    // an earlier run began this chunk.
                    boolean isResume = !chunkingFile.createNewFile();
                    long copied = 0;

                    // An existing chunk file holds the number of bytes already written for this chunk.
                    if(isResume){
                        FileInputStream fileInputStream = new FileInputStream(chunkingFile);
                        Throwable streamError = null;
                        try {
                            BufferedReader buffer = new BufferedReader(new InputStreamReader(fileInputStream, Charsets.UTF_8));
                            Throwable readerError = null;
                            try {
                                String chunkTrackerValue = StringsKt.trim(TextStreamsKt.readText(buffer)).toString();
                                Long parsed = StringsKt.toLongOrNull(chunkTrackerValue);
                                // An unreadable or non-numeric marker restarts the chunk from zero
                                // instead of failing.
                                copied = parsed != null ? parsed : 0L;
                            } catch (Throwable t) {
                                readerError = t;
                                throw t;
                            } finally {
                                CloseableKt.closeFinally(buffer, readerError);
                            }
                        } catch (Throwable t) {
                            streamError = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(fileInputStream, streamError);
                        }
                    }

                    AppLog.log("CHUNK "+chunkIndex+" DOWNLOAD START, bytes copied: "+copied + "  isResume: " + isResume);

                    downloader.chunkProgress.set(chunkIndex, copied);
                    long start = range.getFirst() + copied;
                    long end = range.getLast();

                    if (start <= end) {
                        Request chunkedRequest ;

                        // With a single connection the range is left open-ended, so the server
                        // sends everything from start onward.
                        if(downloader.connectionCount == 1 ) chunkedRequest =  downloader.buildRangeRequest(start, null);
                        else  chunkedRequest =  downloader.buildRangeRequest(start, end);

                        Call call = downloader.client.newCall(chunkedRequest);
                        ResponseBody body = call.execute().body();

                        // Progress and percentages need a known length, so a response without
                        // Content-Length fails the chunk.
                        if(body.contentLength() == -1L) throw new Error("Content Length Not Found");

                        InputStream input = body.byteStream();
                        byte[] buffer = new byte[1024];
                        long curr = copied;

                        downloader.chunkProgress.set(chunkIndex, curr);
                        downloader.chunkLengths.set(chunkIndex, body.contentLength());

                        RandomAccessFile chunkAccessFile= new RandomAccessFile(chunkingFile, "rw");
                        FileChannel chunkFileChannel = chunkAccessFile.getChannel();
                        Throwable channelError = null;
                        try {
                            Throwable inputError = null;
                            try {
                                while (true) {
                                    // The flags are only refreshed by
                                    // ChunkedDownloader.onProgressThrottled, so a stop is noticed
                                    // at the next read after that refresh.
                                    if (downloader.stopRequested.get()) break;
                                    if (downloader.cancelRequested.get()) break;

                                    int read = input.read(buffer);

                                    if (read < 0) break;

                                    // Positional writes do not move the channel position, so tasks
                                    // sharing this channel do not disturb each other.
                                    channel.write(ByteBuffer.wrap(buffer, 0, read), offset + curr);
                                    curr += read;

                                    // Keep the byte count of this chunk so the download can resume later.
                                    chunkFileChannel.write(ByteBuffer.wrap(String.valueOf(curr).getBytes(Charsets.UTF_8)), 0);

                                    downloader.onChunkProgress(chunkIndex, curr, downloader.chunkLengths.get(chunkIndex));
                                }

                                File stopFile = new File(downloader.file.getParentFile(), "stop");
                                // These exact messages are the ones
                                // WorkerDownloadListener.onFailure matches to pick a status.
                                if(stopFile.exists()) throw new Exception("STOPPED");

                                File parentDir = downloader.file.getParentFile();
                                boolean isAvailable = parentDir != null ? parentDir.exists() : false;
                                if(!isAvailable) throw new Exception("CANCELED");
                            } catch (Throwable t) {
                                inputError = t;
                                throw t;
                            } finally {
                                CloseableKt.closeFinally(input, inputError);
                            }
                        } catch (Throwable t) {
                            channelError = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(chunkFileChannel, channelError);
                        }

                    } else {
                        // The range is inclusive, so a finished chunk's length is end - start + 1.
                        long progress = (end - range.getFirst() + 1);
                        downloader.chunkLengths.set(chunkIndex, progress);
                        downloader.chunkProgress.set(chunkIndex, progress);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
