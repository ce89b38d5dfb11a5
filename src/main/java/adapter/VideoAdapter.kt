package adapter

/** The name the first-commit private-video lines use for the media list adapter. */
typealias VideoAdapter = app.adapter.VideoAdapter
