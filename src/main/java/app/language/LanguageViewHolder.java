/*
 * Holds a language row's view binding together with the adapter that created it, so the binding
 * code can read the adapter's animation flags.
 */
package app.language;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
	public final LanguageAdapter adapter;
	public final ItemLanguageBinding binding;
	public static final int viewType = 0;

	public LanguageViewHolder( LanguageAdapter languageAdapter,  ItemLanguageBinding binding) {
		super((ConstraintLayout) binding.root);
		this.adapter = languageAdapter;
		this.binding = binding;
	}
}
