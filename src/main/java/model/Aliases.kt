package model

/** The names the first-commit Kotlin lines use for the entities. */
typealias DownloadItem = app.download.DownloadItem
typealias DetectedVideoItem = entity.DetectedVideoItem
