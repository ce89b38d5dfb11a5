/*
 * Shared two-argument callback that only checks its arguments: it casts the first to HistoryItem
 * and the second to Number, then returns Unit with no other effect. HistoryListCallback mode 0
 * passes INSTANCE as its adapter's last action, which makes that action a no-op.
 */
package app.history;

import app.model.HistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final HistoryItemCallback INSTANCE = new HistoryItemCallback(2);

    public HistoryItemCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        HistoryItem historyItem = (HistoryItem) first;
        ((Number) second).intValue();
        D7.b_2.X(historyItem, "historyItem");
        return Unit.INSTANCE;
    }
}
