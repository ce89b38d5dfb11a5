package repository

/** The name PrivateVideoViewModel's first-commit lines use for the media repository. */
typealias TaskRepository = app.tasks.VideoTaskRepository
