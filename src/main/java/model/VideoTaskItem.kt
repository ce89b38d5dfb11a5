package model

/** The name the first-commit private-video lines use for the VideoTaskItem entity. */
typealias VideoTaskItem = app.model.VideoTaskItem
