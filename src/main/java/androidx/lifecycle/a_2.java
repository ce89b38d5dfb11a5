package androidx.lifecycle;

import android.app.Application;

/** Thin class under the name the first-commit lines use: AndroidViewModel. */
public abstract class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
