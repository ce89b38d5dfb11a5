/*
 * Handles each output line YoutubeDL reports for a running download. On the worker it records
 * whether a destination line and a progress line have appeared, and the latest integer progress.
 * Heavier work runs at most once per intervalMillis while the worker is not stopped. That work
 * fills the task's percent and byte counts, fires any queued pendingUpdate, saves progress,
 * refreshes the notification and storage info, and finishes the task when free space drops below
 * 10 MiB.
 */
package download.worker;

import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;

import kotlin.Unit;
import files.FileUtil;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.VideoTaskItem;
import reactive.DeferredAction;
import text.StringExtensions;
import app.format.FormatUtils;

import java.io.File;
import java.util.Date;
import java.util.regex.Pattern;

public final class ProcessLineHandler extends Lambda implements Function3 {

    public final YoutubeDlDownloaderWorker worker;
    public final int intervalMillis;
    public final VideoTaskItem task;
    public final String taskId;
    public final String name;

    public ProcessLineHandler(YoutubeDlDownloaderWorker worker, int intervalMillis, VideoTaskItem task, String taskId, String name) {
        super(3);
        this.worker = worker;
        this.intervalMillis = intervalMillis;
        this.task = task;
        this.taskId = taskId;
        this.name = name;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the progress percentage and p3 the output line; only these two feed the handler.
        float progress = ((Number) p1).floatValue();
        ((Number) p2).longValue();
        String sourceLine = (String) p3;
        Intrinsics.checkNotNullParameter(sourceLine, "line");
        if (StringExtensions.contains(sourceLine, "[download] Destination:", false)) {
            this.worker.hasDestination = true;
        }
        // Matches lines such as "[download]   42", with exactly three spaces before the digits;
        // ProgressConsumer reports a live stream only while the flag this sets is still false.
        Pattern patternCompile = Pattern.compile("\\[download] {3}\\d+");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        if (patternCompile.matcher(sourceLine).find()) {
            this.worker.hasProgressOutput = true;
        }
        FragmentProgress info = null;
        try {
            info = YoutubeDlDownloaderWorker.parseProgressLine(this.worker, sourceLine);
        } catch (Throwable th) {
            // lines that cannot be parsed leave info empty
        }

        // The worker's progress is set on every line, including lines the throttle skips, and the
        // cast truncates, so 42.9 becomes 42.
        int percent = this.worker.progress = (int) progress;
        // lastUpdateTime is reset only when the block runs, so with intervalMillis 1000 and a line
        // every 200 ms, about one line in six triggers an update.
        if (new Date().getTime() - this.worker.lastUpdateTime > intervalMillis && !this.worker.isDownloadStopped()) {
            YoutubeDlDownloaderWorker youtubeDlDownloaderWorker = this.worker;
            youtubeDlDownloaderWorker.lastUpdateTime = new Date().getTime();
            long j = info != null ? (long) info.total : 0L;
            float percentage = progress / 100;
            // Downloaded bytes are estimated from the percentage: 42.5 percent of a
            // 200,000,000-byte total gives 85,000,000. Without parsed info, the total and the
            // estimate are both 0.
            long estimated = (long) (percentage * j);
            long downloaded = estimated <= 0 ? 0 : estimated;
            VideoTaskItem videoTaskItem = this.task;
            videoTaskItem.percent = progress;
            videoTaskItem.totalBytes = j;
            videoTaskItem.downloadedBytes = downloaded;
            videoTaskItem.status = 3;
            DeferredAction pendingUpdate = this.worker.pendingUpdate;
            // The queued action is subscribed once and then cleared, so it runs on the first
            // throttled update only.
            if (pendingUpdate != null) {
                pendingUpdate.subscribe();
                this.worker.pendingUpdate = null;
            }
            this.worker.saveProgress(this.taskId, info, this.task).subscribe();
            YoutubeDlDownloaderWorker youtubeDlDownloaderWorker2 = this.worker;
            File tmpFile = youtubeDlDownloaderWorker2.tmpFile;
            if (tmpFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                throw null;
            }
            youtubeDlDownloaderWorker2.updateNotification(this.taskId, this.name, percent, sourceLine, tmpFile);
            this.worker.updateStorageInfo();
            // 10485760 bytes is 10 MiB; below that the task gets status 6 and an error message and
            // is passed to onTaskFinished.
            if (FormatUtils.freeBytes(FileUtil.getDownloadDir()) < 10485760L) {
                VideoTaskItem videoTaskItem2 = this.task;
                videoTaskItem2.setTaskId(this.taskId);
                videoTaskItem2.status = 6;
                videoTaskItem2.errorMessage = "Not enough space";
                this.worker.onTaskFinished((VideoTaskItem) this.task);
            }
        }
        return Unit.INSTANCE;
    }
}
