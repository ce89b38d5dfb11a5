/*
 * Builds singleton dependencies on request by switching on providerIndex: preferences, progress
 * repositories, the Room database and its DAOs, file helpers, the video task service and an OkHttp
 * client. Cases get their inputs through the module's other providers. Repository cases ask for a
 * DAO, and DAO cases ask appDatabaseProvider for the database. get() itself keeps nothing between
 * calls, so each call builds a new object. An index outside 0 to 13 ends in an AssertionError.
 */
package app.di

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.room.Room
import app.prefs.PreferenceHelper
import app.progress.ProgressInfoRepository
import app.repo.ProgressManager
import app.repo.ProgressRepository
import app.store.ProgressInfoDao
import app.util.CommonUtil
import app.util.FileRepository
import app.util.FileUtil
import app.util.VideoTaskService
import com.tallelio.videodownloader.data.AppDatabase
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import javax.inject.Provider

// Creates the singleton binding selected by providerIndex
class DependencyProvider(val module: SingletonComponentImpl,
                         val providerIndex: Int) : Provider<Any?> {

    override fun get(): Any? {
        // Each branch yields the finished object as the when expression's value, so get() returns
        // it typed only as Any?.
        return when (providerIndex) {
            0 -> {
                val context = module.appContextModule.context
                // checkNotNullFromProvides throws a NullPointerException when the value is null,
                // so a missing context fails here and not later inside PreferenceHelper.
                Preconditions.checkNotNullFromProvides(context)
                PreferenceHelper(context)
            }
            1 -> {
                // The cast assumes that the module's provider returns a ProgressRepository. Any
                // other type fails with a ClassCastException.
                val repo = module.progressInfoRepositoryProvider.get() as ProgressRepository
                ProgressManager(repo)
            }
            2 -> {
                val progressDao = module.progressInfoDaoProvider.get() as ProgressInfoDao
                ProgressInfoRepository(progressDao)
            }
            3 -> {
                // Every DAO binding comes from the one database that appDatabaseProvider yields.
                val database = module.appDatabaseProvider.get() as AppDatabase
                val dao = database.getProgressInfoDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            4 -> {
                val context = module.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                // All DAO cases read from the database built under this name.
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "videoDownloader")
                // Drops and recreates the tables when no migration is given, also on a downgrade.
                builder.fallbackToDestructiveMigration()
                builder.build()
            }
            5 -> {
                FileUtil()
            }
            6 -> {
                val context = module.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                // The repository comes from a static factory, not from a provider, so each get()
                // hands VideoTaskService a repository made for that call.
                val videoTaskRepository = SingletonComponentImpl.createVideoTaskRepository(module)
                VideoTaskService(context, videoTaskRepository)
            }
            7 -> {
                val database = module.appDatabaseProvider.get() as AppDatabase
                val dao = database.getVideoTaskItemDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            8 -> {
                // Contexts.getApplication resolves the Application from the stored context so that
                // cacheDir and applicationInfo belong to the app.
                val context = Contexts.getApplication(module.appContextModule.context)
                Preconditions.checkNotNullFromProvides(context)
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // Connect and read give up after 10 seconds, and writes are allowed 30 seconds.
                builder.connectTimeout(10L, unit)
                builder.readTimeout(10L, unit)
                builder.writeTimeout(30L, unit)

                val cacheDir = context.cacheDir
                val file = File(cacheDir, "YoutubeDLCache")
                val manager = context.getSystemService("activity") as ActivityManager
                // Apps that request a large heap get largeMemoryClass, and all others get
                // memoryClass, both in megabytes.
                val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    manager.largeMemoryClass
                } else {
                    manager.memoryClass
                }
                // Cache size is a quarter of the memory class, in bytes
                builder.cache(Cache(file, (memoryClass * 1048576L * 0.25F).toLong()))

                builder.build()
            }
            9 -> {
                val database = module.appDatabaseProvider.get() as AppDatabase
                val dao = database.getAdHostDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            10 -> {
                CommonUtil()
            }
            11 -> {
                val fileUtil = module.fileUtilProvider.get() as FileUtil
                FileRepository(fileUtil)
            }
            12 -> {
                val database = module.appDatabaseProvider.get() as AppDatabase
                val dao = database.getHistoryDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            13 -> {
                val database = module.appDatabaseProvider.get() as AppDatabase
                val dao = database.getTabDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            else -> throw AssertionError(providerIndex)
        }
    }
}
