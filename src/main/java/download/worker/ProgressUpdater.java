/*
 * Applies one progress snapshot to the stored list of download items. It finds the item whose id
 * equals the task id and fills its byte counts, fragment numbers, status and status line from the
 * parsed FragmentProgress or the VideoTaskItem. It then writes the item back through the worker's
 * progress repository. When no item matches, nothing is changed or written.
 */
package download.worker;

import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;

import kotlin.Unit;
import functions.MapFunction;
import kotlin.jvm.internal.Intrinsics;
import app.model.VideoTaskItem;
import app.download.DownloadItem;

import java.util.Iterator;
import java.util.List;

public final class ProgressUpdater implements MapFunction {

    public final boolean $isLive;
    public final FragmentProgress $info;
    public final VideoTaskItem $task;
    public final boolean $isPlaylist;
    public final YoutubeDlDownloaderWorker this$0;
    public final String $taskId;

    public ProgressUpdater(boolean isLive, FragmentProgress fragmentProgress, VideoTaskItem videoTaskItem,
                           boolean isPlaylist, YoutubeDlDownloaderWorker youtubeDlDownloaderWorker, String taskId) {
        this.$isLive = isLive;
        this.$info = fragmentProgress;
        this.$task = videoTaskItem;
        this.$isPlaylist = isPlaylist;
        this.this$0 = youtubeDlDownloaderWorker;
        this.$taskId = taskId;
    }

    @Override
    public final Object apply(Object obj) {
        List progressList = (List) obj;
        Intrinsics.checkNotNullParameter(progressList, "progressList");
        String str = this.$taskId;
        // Only the first item with a matching id is used; Intrinsics.areEqual also matches when
        // both ids are null.
        Iterator it = progressList.iterator();
        DownloadItem downloadItem = null;
        while (it.hasNext()) {
            DownloadItem next = (DownloadItem) it.next();
            if (Intrinsics.areEqual(next.id, str)) {
                downloadItem = next;
                break;
            }
        }
        if (!this.$isLive && downloadItem != null) {
            FragmentProgress infoFrg = this.$info;
            // For non-live tasks the total comes from the parsed info, truncated from double so
            // 1500000.7 becomes 1500000, or from the task when no info was parsed.
            downloadItem.totalBytes = (infoFrg != null ? (Number) Double.valueOf(infoFrg.total) : Long.valueOf(this.$task.totalBytes)).longValue();
        }
        // Status 5 sets downloaded equal to total; under any other status, the task's downloaded
        // bytes are copied only for non-live playlist tasks.
        if (this.$task.status != 5) {
            if (!this.$isLive && this.$isPlaylist && downloadItem != null) {
                downloadItem.downloadedBytes = this.$task.downloadedBytes;
            }
        } else if (downloadItem != null) {
            downloadItem.downloadedBytes = downloadItem.totalBytes;
        }
        if (downloadItem != null) {
            FragmentProgress infoFrg2 = this.$info;
            Integer count;
            // Missing fragment data defaults to count 1 and index 0.
            downloadItem.fragmentCount = (infoFrg2 == null || (count = infoFrg2.fragmentCount) == null) ? 1 : count.intValue();
        }
        if (downloadItem != null) {
            FragmentProgress infoFrg3 = this.$info;
            Integer index;
            downloadItem.fragmentIndex = (infoFrg3 == null || (index = infoFrg3.fragmentIndex) == null) ? 0 : index.intValue();
        }
        if (downloadItem != null) {
            downloadItem.status = this.$task.status;
        }
        if (downloadItem != null) {
            FragmentProgress infoFrg4 = this.$info;
            String line;
            downloadItem.statusLine = (infoFrg4 == null || (line = infoFrg4.sourceLine) == null) ? "" : line;
        }
        // Info tagged LIVE marks the item live; nothing here clears that flag.
        if (Intrinsics.areEqual(this.$info != null ? this.$info.tag : null, "LIVE")) {
            if (downloadItem == null || !downloadItem.isLive) {
                if (downloadItem != null) {
                    downloadItem.isLive = true;
                }
            }
        }
        if (downloadItem != null) {
            // While the worker is stopped, snapshots that still carry status 3 are not written;
            // other statuses are still saved.
            if (!this.this$0.isDownloadStopped() || this.$task.status != 3) {
                this.this$0.getProgressRepository().update(downloadItem);
            }
        }
        return Unit.INSTANCE;
    }
}
