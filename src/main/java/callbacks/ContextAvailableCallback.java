package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.HiltActivityBase;

/**
 * Injects a Hilt activity once its context is available. The code only tells the activities
 * apart; every code injects.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final HiltActivityBase<?> activity;
    public final int code;

    public ContextAvailableCallback(HiltActivityBase<?> activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
