package repository

/** The names the first-commit Kotlin lines use for the progress repository and WebTabViewModel's first parameter. */
typealias ProgressRepository = app.repo.ProgressRepository
typealias BrowserRepository = app.parser.ResponseParser
