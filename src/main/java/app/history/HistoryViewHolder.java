package app.history;

import android.view.View;

import androidx.recyclerview.widget.s0_2;

import app.binding.HistoryItemBinding;

public final class HistoryViewHolder extends s0_2 {
    /**
     * The constructor does not set binding, so it stays null until assigned.
     */
    public HistoryItemBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
