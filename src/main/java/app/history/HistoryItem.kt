package app.history

/** The name the first-commit history lines use for the HistoryItem entity. */
typealias HistoryItem = app.model.HistoryItem
