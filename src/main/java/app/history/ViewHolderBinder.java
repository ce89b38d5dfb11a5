/*
 * Holds a single HistoryViewHolder reference and has no behavior of its own.
 */
package app.history;

public final class ViewHolderBinder {
    public final HistoryViewHolder holder;

    public ViewHolderBinder(HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }
}
