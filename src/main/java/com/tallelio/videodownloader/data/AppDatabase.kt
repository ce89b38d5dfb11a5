package com.tallelio.videodownloader.data

import androidx.room.RoomDatabase
import app.store.ProgressInfoDao
import app.store.HistoryDao
import app.store.TabStore
import app.store.VideoTaskItemDao
import app.store.AdHostDao

/**
 * The app's Room database "videoDownloader" (implementation: AppDatabase_Impl).
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * THE GETTER NAMES DIFFER FROM THEIR TYPES: THIS ONE RETURNS THE ProgressInfo DAO (ProgressInfoDao),
     * getSearchDao THE TabModel DAO, getDownloadDao THE AdHost DAO AND getSettingsDao THE
     * VideoTaskItem DAO.
     */
    abstract fun getBookmarkDao(): ProgressInfoDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getSearchDao(): TabStore
    abstract fun getDownloadDao(): AdHostDao
    abstract fun getSettingsDao(): VideoTaskItemDao


}
