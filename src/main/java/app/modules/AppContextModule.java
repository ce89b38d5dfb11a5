package app.modules;

import android.content.Context;

/** Holds the application context that the singleton bindings are built from. */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
