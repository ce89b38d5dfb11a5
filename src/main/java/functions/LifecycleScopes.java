/*
 * Static forwarders for two androidx helpers: the coroutine scope tied to an owner's lifecycle,
 * which is cancelled when the owner is destroyed, and a search for a view among root's children.
 */
package functions;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

/** Thin class under the name the app's code uses: LifecycleOwnerKt.getLifecycleScope, ViewBindings.findChildViewById. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * ViewBindings returns null when no child of root has the id, so callers must handle null.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
