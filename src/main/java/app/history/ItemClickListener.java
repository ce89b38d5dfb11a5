/*
 * Row click listener that passes the item at a fixed position, plus the boxed position, to one of
 * the adapter's three actions: mode 0 calls firstAction, 1 calls secondAction, and any other value
 * calls thirdAction.
 */
package app.history;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    /**
     * Captured at construction, but the item is looked up in owner.items only at click time, so
     * the index must still be valid then or get throws.
     */
    public final int position;
    public final int mode;

    public ItemClickListener(HistoryAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                D7.b_2.X(owner, "this$0");
                owner.firstAction.invoke(owner.items.get(position), Integer.valueOf(position));
                break;
            case 1:
                D7.b_2.X(owner, "this$0");
                owner.secondAction.invoke(owner.items.get(position), Integer.valueOf(position));
                break;
            default:
                D7.b_2.X(owner, "this$0");
                owner.thirdAction.invoke(owner.items.get(position), Integer.valueOf(position));
                break;
        }
    }
}
