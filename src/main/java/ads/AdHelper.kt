package ads

import android.os.Handler
import android.os.Looper

/**
 * Start-up ad of the app. [listener] is told when the start-up ad is over; no start-up ad is
 * served by the ad stand-ins, so loading one ends at once, on the next turn of the main loop.
 */
class AdHelper {
    var listener: (() -> Unit)? = null

    fun loadStartAd() {
        Handler(Looper.getMainLooper()).post { listener?.invoke() }
    }
}
