package app.util;

import android.content.Context;

import java.io.File;

import app.download.DownloadItem;
import app.download.VideoTaskItemRowKt;
import app.model.VideoTaskItem;
import app.tasks.VideoTaskRepository;
import entity.DetectedVideoItem;

/** The saved-media records (VideoTaskItem table) for the download workers (binding #6). */
public final class VideoTaskService {
    public final Context context;
    public final VideoTaskRepository repository;

    public VideoTaskService(Context context, VideoTaskRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /** Lists a finished download with the downloaded media: a video row for its file (blocks). */
    public void addDownload(File file, DownloadItem item) {
        String path = file.getAbsolutePath();
        VideoTaskItem row = VideoTaskItemRowKt.VideoTaskItem(path, "video", file.getName(), path,
                String.valueOf(path.hashCode()), file.length(), System.currentTimeMillis());
        String name = file.getName();
        row.setTitle(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.finalUrl = item.videoUrl;
        row.status = 5;
        row.percent = 100f;
        row.isCompleted = true;
        DetectedVideoItem video = item.videoItem;
        if (video != null) {
            // The detected duration is in seconds; the media list shows milliseconds.
            row.fileDuration = video.getDuration() * 1000;
            row.coverUrl = video.getThumbnail();
        }
        repository.insert(row);
    }
}
