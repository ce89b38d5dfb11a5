/*
 * Deletes the oldest history rows for HistoryDao.trim. It binds the requested count into the
 * shared trim statement and runs that statement in a transaction. The statement is returned to the
 * DAO afterwards, whether or not the delete succeeds.
 */
package app.store;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class TrimHistoryCallable implements Callable<Unit> {
    public final HistoryDao dao;
    public final int limit;

    public TrimHistoryCallable(HistoryDao historyDao, int limit) {
        this.dao = historyDao;
        this.limit = limit;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        HistoryDao historyDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = historyDao.trimHistory;
        RoomDatabase database = historyDao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // The limit is bound before the try block. For example, a limit of 50 removes the 50 rows
        // with the lowest ids, and 0 removes nothing.
        statement.bindLong(1, this.limit);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing the statement lets later trims reuse the same compiled statement. The
            // bound limit is replaced on the next call.
            sharedSQLiteStatement.release(statement);
        }
    }
}
