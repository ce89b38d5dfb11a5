/*
 * Sets or clears is_security on one VideoTaskItem row, matched by _id, as the Callable that
 * TaskDao.updateSecurity passes to CoroutinesRoom. It borrows the DAO's shared kind-0 update
 * statement, binds the flag and the id, runs the update inside a transaction and returns Unit.
 */
package app.store;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

public final class FlagUpdateCallable implements Callable {
    public final boolean flag;
    public final TaskDao dao;
    public final String taskId;

    public FlagUpdateCallable(TaskDao dao, boolean flag, String taskId) {
        this.dao = dao;
        this.flag = flag;
        this.taskId = taskId;
    }

    @Override
    public final Object call() {
        TaskDao dao = this.dao;
        SharedSQLiteStatement securityStatement = dao.setSecurityStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = securityStatement.acquire();
        // SQLite has no boolean type, so true is bound as 1 and false as 0 to the first
        // placeholder.
        statement.bindLong(1, (long) (this.flag ? 1 : 0));
        String taskId = this.taskId;
        // A null id binds SQL NULL, and since _id = NULL is never true, such a call updates no
        // rows.
        if (taskId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, taskId);
        }

        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // This outer finally releases the statement even when the update or the transaction throws.
            securityStatement.release(statement);
        }
        // Unit is the result so that this Callable can complete a Kotlin suspend function that
        // returns Unit.
        return Unit.INSTANCE;
    }
}
