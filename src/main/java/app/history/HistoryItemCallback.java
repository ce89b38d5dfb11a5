package app.history;

import app.model.HistoryItem;

import e8.x_2;
import q8.c_2;
import r8.k_2;

/**
 * Ignores the item and position. It serves as the third action for list mode 0, where that action
 * does nothing.
 */
public final class HistoryItemCallback extends k_2 implements c_2 {
    public static final HistoryItemCallback INSTANCE = new HistoryItemCallback(2);

    public HistoryItemCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        HistoryItem historyItem = (HistoryItem) first;
        ((Number) second).intValue();
        D7.b_2.X(historyItem, "historyItem");
        return x_2.a;
    }
}
