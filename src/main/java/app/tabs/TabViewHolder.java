/*
 * Holds one inflated tab row: the binding's root is the item view, and the adapter reference lets
 * binding read its context for colors.
 */
package app.tabs;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TabItemBinding;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final TabsAdapter adapter;
    public final TabItemBinding binding;

    public TabViewHolder(TabsAdapter adapter, TabItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
