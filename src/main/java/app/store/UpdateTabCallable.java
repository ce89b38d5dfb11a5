/*
 * Updates one TabModel row, looked up by id, with a new url, selection flag and favicon, for
 * TabDao.updateTab. It fills the four placeholders of the shared update statement, executes it
 * inside a transaction, and always releases the statement.
 */
package app.store;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateTabCallable implements Callable<Unit> {
    public final TabDao dao;
    public final String url;
    public final boolean isSelected;
    public final byte[] favicon;
    public final String id;

    public UpdateTabCallable(TabDao tabDao, String url, String id, boolean isSelected, byte[] favicon) {
        this.dao = tabDao;
        this.url = url;
        this.isSelected = isSelected;
        this.favicon = favicon;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        TabDao tabDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = tabDao.updateTabRow;
        RoomDatabase database = tabDao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String url = this.url;
        // Each nullable value is bound as SQL NULL when it is missing, so no placeholder keeps a
        // value from an earlier call.
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }
        // The selection flag is stored as 1 or 0, the same values the queries on _is_selected
        // compare against.
        statement.bindLong(2, this.isSelected ? 1L : 0L);
        byte[] favicon = this.favicon;
        if (favicon == null) {
            statement.bindNull(3);
        } else {
            statement.bindBlob(3, favicon);
        }
        String id = this.id;
        if (id == null) {
            // A null id binds NULL, and `_id = NULL` is never true in SQL. In that case the update
            // matches no row.
            statement.bindNull(4);
        } else {
            statement.bindString(4, id);
        }
        try {
            database.beginTransaction();
            try {
                // If no row has this id, nothing changes and no error is raised; the update does
                // not insert a row.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it goes back to the pool even
            // when the transaction fails.
            sharedSQLiteStatement.release(statement);
        }
    }
}
