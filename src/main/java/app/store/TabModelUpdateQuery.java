/*
 * Defines the three shared write statements on TabModel that TabDao owns. Variant 0 updates one
 * tab by id, variant 1 deselects all selected tabs, and any other variant deletes every tab.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TabModelUpdateQuery extends SharedSQLiteStatement {
    // 0 updates one tab, 1 clears the selection, any other value deletes all tabs
    public final int variant;

    public TabModelUpdateQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // The placeholder order is url, selection, favicon, id. UpdateTabCallable binds
                // its parameters 1 to 4 in exactly this order.
                return "UPDATE TabModel SET _url = ?, _is_selected = ?,_favicon = ? WHERE _id = ?";
            case 1:
                // Only rows at 1 are rewritten. Rows already at 0 are left alone, so running this
                // twice changes nothing the second time.
                return "UPDATE TabModel SET _is_selected = 0 WHERE _is_selected = 1";
            default:
                return "DELETE FROM TabModel";
        }
    }
}
