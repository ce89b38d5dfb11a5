package app.galvavio;

import java.util.Comparator;

import app.download.DownloadItem;

/**
 * Order of the download-progress list (kind 1: ProgressViewModel, 3: ProgressListViewModel, the same
 * order): running and paused downloads by status, then by when they were added (video id).
 */
public final class ProgressOrder implements Comparator<Object> {
    public final int kind;

    public ProgressOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        DownloadItem first = (DownloadItem) a;
        DownloadItem second = (DownloadItem) b;
        int byStatus = Integer.compare(first.status, second.status);
        return byStatus != 0 ? byStatus : Long.compare(first.videoId, second.videoId);
    }
}
