package app.repo;

import app.download.DownloadItem;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * Stored progress of the downloads (table ProgressInfo).
 */
public interface ProgressRepository {
    void insertProgress(DownloadItem progressInfo);

    void updateProgress(DownloadItem progressInfo);

    /** Removes the row with the item's id. */
    void deleteProgress(DownloadItem progressInfo);

    Flowable<List<DownloadItem>> getAllProgress();
}
