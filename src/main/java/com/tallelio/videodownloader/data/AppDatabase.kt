package com.tallelio.videodownloader.data

import app.persistence.BaseDatabase
import app.store.AdHostDao
import app.store.DownloadDao
import app.store.HistoryDao
import app.store.SearchDao
import app.store.TaskDaoContract

abstract class AppDatabase : BaseDatabase() {
    /**
     * THE GETTER NAMES DIFFER FROM THEIR TYPES: THIS ONE RETURNS AN AdHostDao, AND getSettingsDao
     * RETURNS A TaskDaoContract.
     */
    abstract fun getBookmarkDao(): AdHostDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getSearchDao(): SearchDao
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getSettingsDao(): TaskDaoContract


}
