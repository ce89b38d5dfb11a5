package repository

/** The names the Kotlin code uses for the progress repository and WebTabViewModel's first parameter. */
typealias ProgressRepository = app.repo.ProgressRepository
typealias BrowserRepository = app.parser.ResponseParser
