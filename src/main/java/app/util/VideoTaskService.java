package app.util;

import android.content.Context;

import app.tasks.VideoTaskRepository;

/** The saved-media records (VideoTaskItem table) for the download workers (binding #6). */
public final class VideoTaskService {
    public final Context context;
    public final VideoTaskRepository repository;

    public VideoTaskService(Context context, VideoTaskRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
