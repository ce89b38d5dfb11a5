package app.bitmap

/** The name CaptureTabPreview uses for app.network.BitmapFetcher. */
typealias BitmapFetcher = app.network.BitmapFetcher
