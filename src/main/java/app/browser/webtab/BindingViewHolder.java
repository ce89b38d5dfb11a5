/*
 * Wraps a CandidateItemBinding as a RecyclerView row: the binding's root becomes the item view,
 * and the binding stays reachable for the row's views.
 */
package app.browser.webtab;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CandidateItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CandidateItemBinding binding;

    public BindingViewHolder(CandidateItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
