package model

/** The name the private-video code uses for the VideoTaskItem entity. */
typealias VideoTaskItem = app.model.VideoTaskItem
