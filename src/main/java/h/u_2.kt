package h

import android.view.View

/** The keyboard/insets controller view holder the fullscreen container is wrapped in. */
class u_2(val view: View)
