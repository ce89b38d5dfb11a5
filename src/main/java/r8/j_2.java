package r8;

import android.database.Cursor;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.CursorUtil;

/** Thin class under the name the first-commit lines use: p = LifecycleOwnerKt.getLifecycleScope, o = CursorUtil.getColumnIndexOrThrow. */
public final class j_2 {
    private j_2() {
    }

    public static androidx.lifecycle.LifecycleCoroutineScopeImpl p(LifecycleOwner owner) {
        return (androidx.lifecycle.LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
