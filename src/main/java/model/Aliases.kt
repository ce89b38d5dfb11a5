package model

/** The names the Kotlin code uses for the entities. */
typealias DownloadItem = app.download.DownloadItem
typealias DetectedVideoItem = entity.DetectedVideoItem
