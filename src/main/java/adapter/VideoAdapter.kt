package adapter

/** The name the private-video code uses for the media list adapter. */
typealias VideoAdapter = app.adapter.VideoAdapter
