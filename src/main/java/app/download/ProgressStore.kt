package app.download

import app.repo.ProgressRepository

/** The progress rows as the download workers' Java lines save them (save / update = updateProgress). */
class ProgressStore(private val repository: ProgressRepository) {
    fun save(item: DownloadItem) = repository.updateProgress(item)

    fun update(item: DownloadItem) = repository.updateProgress(item)
}
