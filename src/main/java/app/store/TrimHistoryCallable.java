package app.store;

import common.CommonUnit;
import database.VideoAdapter;
import sqlite.SqliteStatement;
import statement.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes the `limit` oldest history rows using the DAO's shared trim statement.
 */
public final class TrimHistoryCallable implements Callable<CommonUnit> {
    public final HistoryDao dao;
    public final int limit;

    public TrimHistoryCallable(HistoryDao historyDao, int limit) {
        this.dao = historyDao;
        this.limit = limit;
    }

    @Override // java.util.concurrent.Callable
    public final CommonUnit call() {
        HistoryDao historyDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = historyDao.trimHistory;
        VideoAdapter videoAdapter = historyDao.database;
        SqliteStatement statement = sharedSQLiteStatement.acquire();
        // Parameter 1 is the LIMIT of the trim subquery, bound before the transaction opens.
        statement.bindLong(1, this.limit);
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            videoAdapter.beginTransaction();
            try {
                statement.executeUpdateDelete();
                videoAdapter.setTransactionSuccessful();
                return CommonUnit.INSTANCE;
            } finally {
                videoAdapter.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when beginTransaction itself throws.
            sharedSQLiteStatement.release(statement);
        }
    }
}
