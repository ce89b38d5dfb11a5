package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Keeps the screen that a callback acts for; kind tells the callers apart. The language list
 * keeps one as its row listener (the row handler reads activity). Kind 11 is MainActivity's
 * result callback for the splash screen, which needs no action when the splash returns.
 */
public final class LanguageActivityRef implements ActivityResultCallback<ActivityResult> {
    public final Object activity;
    public final int kind;

    public LanguageActivityRef(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
