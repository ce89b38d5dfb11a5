package app.factory

import com.tallelio.videodownloader.ui.pin.SecurityActivity
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel

/**
 * Kind 4: the security question picked (1..3) becomes the step and its title. Kind 6: the media
 * kind picked on the select screen gives the list to show.
 */
class ClickCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> {
            val activity = target as SecurityActivity
            activity.step = value as Int
            activity.showStepTitle(value)
        }
        else -> (target as PrivateVideoViewModel).selectableItems(value as String)
    }
}
