/*
 * RecyclerView holder for one history row; the constructor leaves the binding field null, so
 * whoever creates the holder must assign it before use.
 */
package app.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryItemBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public HistoryItemBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
