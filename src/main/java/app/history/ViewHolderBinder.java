package app.history;

/**
 * Holds only the view holder passed in at construction.
 */
public final class ViewHolderBinder implements h3.e_2 {
    public final HistoryViewHolder holder;

    public ViewHolderBinder(HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }
}
