package h

import android.view.View

/** The keyboard/insets controller view holder the first-commit lines wrap the fullscreen container in. */
class u_2(val view: View)
