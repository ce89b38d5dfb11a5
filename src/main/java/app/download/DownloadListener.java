/*
 * Callbacks a download raises: throttled overall progress, per-chunk progress, chunk failures, and
 * a final success or failure.
 */
package app.download;

public interface DownloadListener {
    void onProgressThrottled(long downloaded, long total);

    void onChunkProgress(int index, long downloaded, long total);

    void onChunkFailed(Throwable throwable, ChunkIndex index);

    void onSuccess();

    void onFailure(Throwable throwable);
}
