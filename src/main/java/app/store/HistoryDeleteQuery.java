/*
 * Defines the two shared delete statements that HistoryDao owns. Variant 0 removes every
 * non-bookmark history row. Any other variant removes the oldest rows by id, up to a limit that
 * TrimHistoryCallable binds before running it.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteQuery extends SharedSQLiteStatement {
    // 0 clears non-bookmarked history, any other value trims the oldest entries
    public final int variant;

    public HistoryDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM HistoryItem WHERE isBookmark = 0";
            default:
                // The subquery picks the lowest ids first. For example, with 100 bound to the
                // limit, the 100 rows with the smallest ids are deleted, bookmarks included.
                // SQLite matches table names regardless of case, so historyitem names the same
                // table as HistoryItem.
                return "DELETE FROM HistoryItem WHERE id IN (SELECT id FROM historyitem ORDER BY id ASC LIMIT ?)";
        }
    }
}
