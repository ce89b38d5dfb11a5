package P

import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import h.u_2

/**
 * The window insets controller under the short names its callers use (WindowInsetsControllerCompat
 * per API level: N0_2 R+, L0_2 O..Q, K0_2 older): C hides bars, K lets a swipe show them, L shows them.
 */
abstract class InsetsImpl(private val wrap: u_2) {
    abstract val targetWindow: Window?

    private fun controller(): WindowInsetsControllerCompat? =
        targetWindow?.let { WindowCompat.getInsetsController(it, wrap.view) }

    fun C(types: Int) {
        controller()?.hide(types)
    }

    fun K() {
        controller()?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun L(types: Int) {
        controller()?.show(types)
    }
}

class N0_2(controller: WindowInsetsController?, wrap: u_2) : InsetsImpl(wrap) {
    var e: Window? = null
    override val targetWindow: Window?
        get() = e
}

class L0_2(window: Window, wrap: u_2) : InsetsImpl(wrap) {
    override val targetWindow: Window? = window
}

class K0_2(window: Window, wrap: u_2) : InsetsImpl(wrap) {
    override val targetWindow: Window? = window
}
