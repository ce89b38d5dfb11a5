package app.detection

import app.log.AppLog
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed media check; the check is then dropped. */
class ResultHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.log("Media check failed: $t")
    }
}
