/*
 * Declares the Room database as an abstract class whose five abstract getters each return one DAO.
 * Room's generated subclass supplies their bodies, so callers get every DAO through a database
 * instance.
 */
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
    abstract fun getProgressInfoDao(): ProgressInfoDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getTabDao(): TabStore
    abstract fun getAdHostDao(): AdHostDao
    abstract fun getVideoTaskItemDao(): VideoTaskItemDao


}
