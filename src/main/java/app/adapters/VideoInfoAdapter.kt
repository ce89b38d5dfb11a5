package app.adapters

/** The name UpdateGalvaVio uses for app.adapter.VideoInfoAdapter. */
typealias VideoInfoAdapter = app.adapter.VideoInfoAdapter
