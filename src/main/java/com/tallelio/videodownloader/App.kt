/*
 * Application entry point: after Hilt injection it publishes itself as the static instance,
 * installs a global RxJava error handler and starts youtube-dl setup in the background.
 * WorkManager gets its worker factory from here.
 */
package com.tallelio.videodownloader

import ads.AdHelper
import androidx.work.Configuration
import app.di.HiltBaseApplication
import app.di.ThrowableConsumer
import app.di.YoutubeDlInitializer
import app.factory.ProviderFactory
import app.prefs.PreferenceHelper
import app.tabs.TabsViewModel
import app.util.FileUtil
import app.worker.DownloadWorkerFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class App : HiltBaseApplication(), Configuration.Provider {

    companion object {
        @JvmField
        var instance: App? = null

        /**
         * Throws NullPointerException until onCreate has run; RuntimeChecks reads it when that
         * class loads, so that class must not load earlier.
         */
        @JvmStatic
        fun getInstance(): App = instance!!
    }

    lateinit var sharedPrefHelper: PreferenceHelper
    lateinit var workerFactory: DownloadWorkerFactory
    lateinit var fileUtil: FileUtil

    val adHelper = AdHelper()

    /** One TabsViewModel for the whole process. */
    @Suppress("UNCHECKED_CAST")
    val sharedViewModel = lazy(ProviderFactory(this, 7)) as Lazy<TabsViewModel>

    override fun onCreate() {
        // Injection runs in HiltBaseApplication.onCreate.
        super.onCreate()
        instance = this
        RxJavaPlugins.setErrorHandler(ThrowableConsumer.INSTANCE)
        // The launch is not awaited, so onCreate returns before youtube-dl setup finishes.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(
            block = YoutubeDlInitializer(FileUtil.getDownloadDir(), this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
