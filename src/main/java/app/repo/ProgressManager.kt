package app.repo

/** The download progress store the app uses (binding #1): the local ProgressInfo table. */
class ProgressManager(private val repository: ProgressRepository) : ProgressRepository by repository
