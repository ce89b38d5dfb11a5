package app.history;

import app.model.HistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the item and position. It serves as the third action for list mode 0, where that action
 * does nothing.
 */
public final class HistoryItemCallback extends Lambda implements Function2 {
    public static final HistoryItemCallback INSTANCE = new HistoryItemCallback(2);

    public HistoryItemCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        HistoryItem historyItem = (HistoryItem) first;
        ((Number) second).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "historyItem");
        return Unit.INSTANCE;
    }
}
