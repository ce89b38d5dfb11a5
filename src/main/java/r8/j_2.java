package r8;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Under the short name its callers use: o = CursorUtil.getColumnIndexOrThrow. */
public final class j_2 {
    private j_2() {
    }

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
