package app.history

/** The history screen's name for the HistoryItem entity. */
typealias HistoryItem = app.model.HistoryItem
