/*
 * Turns download callbacks into updates of a worker and its VideoTaskItem. Throttled progress is
 * stored on the worker. While the worker isn't stopped, it is also published at most once per
 * second as a new VideoTaskItem carrying name, status and percent. Success and failure set a final
 * status on the task and hand it to the worker's finishTask. Per-chunk progress is ignored, and
 * chunk failures are only logged.
 */
package app.download;

import com.tallelio.videodownloader.util.downloaders.custom_downloader.CustomRegularDownloaderWorker;
import app.model.VideoTaskItem;
import model.ProgressSnapshot;

import runtime.Intrinsics;
import logging.AppLog;
import kotlin.Unit;

import java.io.File;
import java.util.Date;

public final class WorkerDownloadListener implements DownloadListener {
    public final CustomRegularDownloaderWorker worker;
    public final VideoTaskItem videoTask;
    public final String downloadId;

    public WorkerDownloadListener(
            CustomRegularDownloaderWorker worker, VideoTaskItem videoTask, String downloadId) {
        this.worker = worker;
        this.videoTask = videoTask;
        this.downloadId = downloadId;
    }

    @Override
    public final void onProgressThrottled(long downloaded, long total) {
        // The raw pair is stored even when the worker is stopped; a running worker gets the
        // clamped pair below instead.
        this.worker.progress = new ProgressSnapshot(downloaded, total);
        // Clamping keeps percent at 100 or less, e.g. 500 bytes downloaded with an unknown total
        // of -1 becomes 500 of 500.
        if (total < downloaded) {
            total = downloaded;
        }

        ProgressSnapshot progress = new ProgressSnapshot(downloaded, total);
        VideoTaskItem task = this.videoTask;
        task.setDownloadId(this.downloadId);
        task.filePath = String.valueOf(this.worker.filePath);

        if (!this.worker.isStopped()) {
            this.worker.progress = progress;
            long currentTime = (new Date()).getTime();
            // Publish progress at most once per second.
            if (currentTime - this.worker.lastProgressTime > 1000L && !this.worker.isStopped()) {
                this.worker.lastProgressTime = (new Date()).getTime();
                // A new item carrying selected fields is published, not the task object itself.
                VideoTaskItem taskItem = new VideoTaskItem(task.id);

                taskItem.setDownloadId(String.valueOf(task.refererUrl));
                taskItem.metadata = task.metadata;
                String targetPath = this.worker.filePath;
                String fileName;
                // The name comes from the worker's path and falls back to the task's fileName when
                // there is no path.
                if (targetPath != null) {
                    fileName = (new File(targetPath)).getName();
                } else {
                    fileName = null;
                }

                if (fileName == null) {
                    fileName = task.fileName;
                }

                taskItem.setName(fileName);

                taskItem.status = 3;
                // Multiplying before dividing keeps integer precision. For example, 250 * 100 /
                // 1000 gives 25, not 0. Nothing of nothing (a total of 0) is 0 %.
                taskItem.percent = total > 0 ? downloaded * 100 / total : 0;

                this.worker.publishProgress(taskItem, progress);
                String refererUrl = task.refererUrl;
                if (refererUrl != null) {
                    this.worker.notifyProgress(refererUrl, progress, 3, "");
                }
            }

        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        String message = throwable.getMessage();
        AppLog.log("Download Failed  " + message + " " + this.worker.filePath);
        int status;
        // STOPPED and CANCELED come from the chunk task's exceptions; each maps to its own status
        // only when the worker's static cancel flag agrees, and any other message or a mismatch
        // gives 6.
        if (Intrinsics.areEqual(throwable.getMessage(), "STOPPED") && !CustomRegularDownloaderWorker.cancelRequested) {
            status = 7;
        } else if (Intrinsics.areEqual(throwable.getMessage(), "CANCELED") && CustomRegularDownloaderWorker.cancelRequested) {
            status = 9;
        } else {
            status = 6;
        }

        VideoTaskItem task = this.videoTask;
        task.status = status;
        task.errorMessage = String.valueOf(throwable.getMessage());
        this.videoTask.setDownloadId(this.downloadId);
        this.worker.finishTask(this.videoTask);
    }

    @Override
    public final void onSuccess() {
        AppLog.log("Download Success " + this.worker.filePath);
        VideoTaskItem task = this.videoTask;
        // Success sets 5, while onFailure sets 6, 7 or 9.
        task.status = 5;
        task.setDownloadId(this.downloadId);

        this.videoTask.filePath = String.valueOf(this.worker.filePath);
        this.worker.finishTask(this.videoTask);
    }

    /**
     * Per-chunk progress has no effect here; overall progress arrives through onProgressThrottled.
     */
    @Override
    public final void onChunkProgress(int index, long downloaded, long total) {
    }

    @Override
    public final void onChunkFailed(Throwable throwable, ChunkIndex index) {
        throwable.printStackTrace();
        StringBuilder message = (new StringBuilder()).append("Chunck failure ").append(index).append(" ").append(Unit.INSTANCE).append(" ");

        AppLog.log(message.toString());
    }
}
