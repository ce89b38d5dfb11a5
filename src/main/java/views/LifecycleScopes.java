package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the ViewBinding runtime under the name the row and dialog bindings call it.
 */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
