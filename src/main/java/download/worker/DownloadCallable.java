/*
 * Runs one YoutubeDL request under the given task id when call() is invoked and returns whatever
 * YoutubeDL.execute returns. Every output line of that run goes to a new ProcessLineHandler bound
 * to the same worker, task, id and name, which limits its heavier updates to one per 1000 ms.
 */
package download.worker;

import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;
import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.YoutubeDLException;
import com.yausername.youtubedl_android.YoutubeDLRequest;

import app.model.VideoTaskItem;

import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable {

    public final YoutubeDLRequest $request;
    public final String $taskId;
    public final YoutubeDlDownloaderWorker this$0;
    public final VideoTaskItem $task;
    public final String $name;

    public DownloadCallable(YoutubeDLRequest youtubeDLRequest, String taskId,
                            YoutubeDlDownloaderWorker youtubeDlDownloaderWorker, VideoTaskItem videoTaskItem, String name) {
        this.$request = youtubeDLRequest;
        this.$taskId = taskId;
        this.this$0 = youtubeDlDownloaderWorker;
        this.$task = videoTaskItem;
        this.$name = name;
    }

    @Override
    public final Object call() throws YoutubeDL.CanceledException, YoutubeDLException, InterruptedException {
        return YoutubeDL.getInstance().execute(
                this.$request,
                this.$taskId,
                new ProcessLineHandler(this.this$0, 1000, this.$task, this.$taskId, this.$name)
        );
    }
}
