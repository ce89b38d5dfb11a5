package util

/** The names the first-commit private-video lines use. */
typealias FileUtil = app.util.FileUtil
typealias EventChannel<T> = app.event.EventChannel<T>
typealias SortOption = app.util.SortOption
