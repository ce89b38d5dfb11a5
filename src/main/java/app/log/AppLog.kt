package app.log

import android.util.Log

/** Debug log of the app. */
object AppLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("VideoDownloader", message)
    }
}
