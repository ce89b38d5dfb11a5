/*
 * Returns true for every touch, so each event is consumed and never reaches the view's own touch
 * handling.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
