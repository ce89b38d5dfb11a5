/*
 * Consumes one of two kinds of stream event for one download task, chosen by the constructor that
 * built it. The size mode handles polled file sizes. Once regular progress appears it stops the
 * polling. If a destination was announced but no progress lines follow, repeated size growth is
 * reported as a live stream. The error mode passes any throwable to the worker's onDownloadError.
 */
package download.worker;

import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;

import functions.ConsumerAction;
import kotlin.jvm.internal.Intrinsics;
import app.model.VideoTaskItem;
import reactive.SubscriptionRef;
import reactive.SubscriptionRefs;
import app.format.FormatUtils;

import java.io.File;
import java.io.Serializable;

public final class ProgressConsumer implements ConsumerAction {
    /**
     * 0 when built with a VideoTaskItem and 1 when built with an error source string; any value
     * other than 0 takes the error branch.
     */
    public final int stage;

    public final YoutubeDlDownloaderWorker worker;
    public final String taskId;
    /**
     * Holds a VideoTaskItem in stage 0 and a String in stage 1, and accept casts it to match, so
     * the events supplied must suit the constructor used.
     */
    public final Serializable extra;
    public final String taskName;

    public ProgressConsumer(YoutubeDlDownloaderWorker youtubeDlDownloaderWorker, String taskId,
                            VideoTaskItem videoTaskItem, String taskName) {
        this.stage = 0;
        this.worker = youtubeDlDownloaderWorker;
        this.taskId = taskId;
        this.extra = videoTaskItem;
        this.taskName = taskName;
    }

    public ProgressConsumer(YoutubeDlDownloaderWorker youtubeDlDownloaderWorker, String taskId,
                            String taskName, String errorSource) {
        this.stage = 1;
        this.worker = youtubeDlDownloaderWorker;
        this.taskId = taskId;
        this.taskName = taskName;
        this.extra = errorSource;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.stage) {
            case 0:
                long size = ((Number) obj).longValue();
                // Non-positive sizes and repeats of the last size are ignored, so a -1 from
                // ErrorToMinusOne or an unchanged file triggers nothing.
                if (size > 0 && size != this.worker.lastLiveSize) {
                    double sizeBytes = size;
                    String sizeText = FormatUtils.formatSize(sizeBytes);
                    // The size is recorded before either branch below, so the next poll is
                    // compared against it.
                    this.worker.lastLiveSize = size;
                    if (this.worker.progress > 0) {
                        // Regular progress is reported, so the size polling is no longer needed
                        YoutubeDlDownloaderWorker youtubeDlDownloaderWorker = this.worker;
                        youtubeDlDownloaderWorker.hasProgressOutput = true;
                        SubscriptionRef subscription = youtubeDlDownloaderWorker.liveSizeSubscription;
                        if (subscription != null) {
                            SubscriptionRefs.dispose(subscription);
                        }
                    } else if (this.worker.hasDestination && !this.worker.hasProgressOutput) {
                        // Growing size without progress lines: treat the download as a live stream
                        YoutubeDlDownloaderWorker youtubeDlDownloaderWorker2 = this.worker;
                        // A live stream is declared only on the third size change seen without
                        // progress lines: sizes of 1 MB, 2 MB and 3 MB give counts 1, 2 and 3, and
                        // the third reports. The count is then pinned at 3, so every later change
                        // reports again.
                        int checks = youtubeDlDownloaderWorker2.liveCheckCount + 1;
                        youtubeDlDownloaderWorker2.liveCheckCount = checks;
                        if (checks > 2) {
                            youtubeDlDownloaderWorker2.liveCheckCount = 3;
                            // Downloaded and total are both the current size and the fragment
                            // fields are null; the LIVE tag is what ProgressUpdater checks to mark
                            // the stored item as live.
                            FragmentProgress fragmentProgress = new FragmentProgress(
                                    "LIVE",
                                    sizeBytes,
                                    sizeBytes,
                                    null,
                                    null,
                                    "Downloading live stream...downloaded: " + sizeText + ", press stop and save, to stop downloading and save downloaded at any time...!"
                            );
                            VideoTaskItem videoTaskItem = (VideoTaskItem) this.extra;
                            videoTaskItem.status = 3;
                            videoTaskItem.setSizeText(sizeText);
                            videoTaskItem.downloadedBytes = size;
                            videoTaskItem.totalBytes = size;
                            this.worker.saveProgress(this.taskId, fragmentProgress, (VideoTaskItem) this.extra).subscribe();
                            String message = "Downloading Live Stream... ".concat(sizeText);
                            YoutubeDlDownloaderWorker youtubeDlDownloaderWorker3 = this.worker;
                            File file = youtubeDlDownloaderWorker3.tmpFile;
                            if (file == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                                throw null;
                            }
                            youtubeDlDownloaderWorker3.updateNotification(this.taskId, this.taskName, 99, message, file);
                            return;
                        }
                    }
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                int progress = this.worker.progress;
                File tmpFile = this.worker.tmpFile;
                // tmpFile must be assigned here too, or this check throws before the error is
                // reported.
                if (tmpFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                    throw null;
                }
                // Passes on the throwable, the worker's current integer progress and the error
                // source string given at construction.
                this.worker.onDownloadError(this.taskId, this.taskName, progress, th, (String) this.extra);
                return;
        }
    }
}
