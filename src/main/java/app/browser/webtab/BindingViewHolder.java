package app.browser.webtab;

import androidx.recyclerview.widget.s0_2;

import app.binding.CandidateItemBinding;

/**
 * Row holder whose item view is the root of the given binding.
 */
public final class BindingViewHolder extends s0_2 {
    public final CandidateItemBinding binding;

    public BindingViewHolder(CandidateItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
