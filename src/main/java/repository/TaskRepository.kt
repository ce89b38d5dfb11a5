package repository

/** The name PrivateVideoViewModel uses for the media repository. */
typealias TaskRepository = app.tasks.VideoTaskRepository
