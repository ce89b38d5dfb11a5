package com.tallelio.videodownloader.data

import androidx.room.RoomDatabase
import app.store.AdHostDao
import app.store.HistoryDao
import app.store.TabStore
import app.store.VideoTaskItemDao
import app.store.WebTabDao

/**
 * The app's Room database "videoDownloader" (implementation: AppDatabase_Impl).
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getProgressInfoDao(): AdHostDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getTabDao(): TabStore
    abstract fun getAdHostDao(): WebTabDao
    abstract fun getVideoTaskItemDao(): VideoTaskItemDao


}
