/*
 * Sets a fixed status on each DownloadItem it maps, saves the item through the worker's item store
 * and returns the same item, so it can sit in a mapping chain.
 */
package app.download;

import functions.MapFunction;
import com.tallelio.videodownloader.util.downloaders.custom_downloader.CustomRegularDownloaderWorker;
import app.download.DownloadItem;

public final class WorkerStatusMapper implements MapFunction {
    public final int status;
    public final CustomRegularDownloaderWorker worker;

    public WorkerStatusMapper(int status, CustomRegularDownloaderWorker worker) {
        this.status = status;
        this.worker = worker;
    }

    @Override
    public final Object apply(Object item) {
        DownloadItem it = (DownloadItem) item;
        it.status = this.status;
        this.worker.getItemStore().save(it);
        return it;
    }
}
