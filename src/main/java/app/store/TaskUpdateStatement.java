/*
 * Supplies the SQL, chosen by kind, for a Room SharedSQLiteStatement, so TaskDao can compile each
 * update once and reuse it across calls.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TaskUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public TaskUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any kind other than 0 or 1 gets the unconditional clear, which has no placeholders to
        // bind.
        switch (this.kind) {
            case 0:
                return "UPDATE VideoTaskItem SET is_security = ? WHERE _id = ?";
            case 1:
                return "UPDATE VideoTaskItem SET file_name = ?, file_path = ? WHERE _id = ?";
            default:
                return "UPDATE VideoTaskItem SET is_security = 0";
        }
    }
}
