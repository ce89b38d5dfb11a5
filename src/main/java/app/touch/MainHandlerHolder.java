package app.touch;

import K2.H_2;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {

    public static final int IDLE_STATE;

    static {
        IDLE_STATE = 0;
        // The shared interpolator is read but not kept.
        LinearInterpolator interpolator = e4.a_2.a;
        // The handler is bound to the main looper, but no reference to it is kept.
        new Handler(Looper.getMainLooper(), new H_2(1));
    }
}
