package e;

import androidx.activity.result.ActivityResultCallback;

/** Thin interface under the name the first-commit lines use: ActivityResultCallback (a = onActivityResult). */
public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
