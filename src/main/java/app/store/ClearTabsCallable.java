/*
 * Runs one of two whole-table tab statements, owned by TabDao, as a unit of work that TabDao hands
 * to CoroutinesRoom. Variant 0 uses the clearSelection statement and any other variant uses
 * deleteAllTabs. Each run borrows the shared statement, executes it inside its own transaction,
 * and returns the statement to its owner even when execution throws.
 */
package app.store;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearTabsCallable implements Callable<Unit> {
    // 0 clears the tab selection, any other value deletes all tabs
    public final int variant;
    public final TabDao dao;

    public ClearTabsCallable(TabDao tabDao, int variant) {
        this.variant = variant;
        this.dao = tabDao;
    }

    /**
     * Both branches follow the same pattern: acquire, begin, execute, mark success, end, release.
     * Only the statement taken from the DAO differs.
     */
    public final Unit executeStatement() {
        Unit commonUnit = Unit.INSTANCE;
        int variant = this.variant;
        TabDao tabDao = this.dao;
        switch (variant) {
            case 0:
                SharedSQLiteStatement clearSelection = tabDao.clearSelection;
                RoomDatabase roomDatabase = tabDao.database;
                // The statement is acquired before the transaction begins. The outer finally
                // therefore hands it back even if beginTransaction itself throws.
                SupportSQLiteStatement statement = clearSelection.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The affected-row count is discarded. Clearing a selection that is
                        // already empty, or deleting from an empty table, simply changes zero
                        // rows.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return commonUnit;
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful was reached. An
                        // exception from the update rolls the change back.
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Releasing lets the SharedSQLiteStatement hand the same compiled statement to
                    // later callers instead of preparing a new one.
                    clearSelection.release(statement);
                }
            default:
                SharedSQLiteStatement deleteAllTabs = tabDao.deleteAllTabs;
                RoomDatabase database = tabDao.database;
                SupportSQLiteStatement deleteStatement = deleteAllTabs.acquire();
                try {
                    database.beginTransaction();
                    try {
                        deleteStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return commonUnit;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllTabs.release(deleteStatement);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        int variant = this.variant;
        Unit commonUnit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                executeStatement();
                return commonUnit;
            default:
                executeStatement();
                return commonUnit;
        }
    }
}
