/*
 * Writes a new file_name and file_path to the VideoTaskItem row whose _id matches, as the Callable
 * that TaskDao.updateFileName passes to CoroutinesRoom. It acquires the DAO's shared kind-1
 * statement, binds the three values in placeholder order, runs the update in a transaction, and
 * releases the statement in a finally before returning Unit.
 */
package app.store;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

public final class UpdateFileNameCallable implements Callable {
    public final String fileName;
    public final String filePath;
    public final TaskDao dao;
    public final String taskId;

    public UpdateFileNameCallable(TaskDao dao, String fileName, String filePath, String taskId) {
        this.dao = dao;
        this.fileName = fileName;
        this.filePath = filePath;
        this.taskId = taskId;
    }

    @Override
    public final Object call() {
        TaskDao taskDao = dao;
        SharedSQLiteStatement fileNameStatement = taskDao.setFileNameStatement;
        RoomDatabase database = taskDao.database;
        SupportSQLiteStatement statement = fileNameStatement.acquire();
        // Placeholder indexes follow the SQL: 1 is file_name, 2 is file_path and 3 is _id. A null
        // value binds SQL NULL, so a null name or path clears that column.
        String value = fileName;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        value = filePath;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = taskId;
        // A null id matches no row, since _id = NULL is never true.
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        // endTransaction sits in its own finally so it runs even when the update throws. In that case
        // setTransactionSuccessful is skipped.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            fileNameStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
