/*
 * Writes one log line when a WebView renderer process is gone, recording whether it crashed and
 * its priority at exit. Callers must be on API 26 or newer.
 */
package app.diagnostics

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import androidx.annotation.RequiresApi
import app.log.AppLog

/** Reports a crashed WebView renderer. */
object CrashReporter {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun report(detail: RenderProcessGoneDetail) {
        AppLog.log("WebView renderer gone, crashed: ${detail.didCrash()}, priority: ${detail.rendererPriorityAtExit()}")
    }
}
