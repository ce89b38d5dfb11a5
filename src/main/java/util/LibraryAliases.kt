package util

/** The names the private-video code uses. */
typealias FileUtil = app.util.FileUtil
typealias EventChannel<T> = app.event.EventChannel<T>
typealias SortOption = app.util.SortOption
