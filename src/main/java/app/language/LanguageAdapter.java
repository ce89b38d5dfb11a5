/*
 * Shows a selectable list of languages in a RecyclerView. Each row binds a LanguageModel's name, a
 * flag image chosen by its code, a checked or unchecked look taken from its active flag, and an
 * optional Lottie animation. Row views are inflated into an ItemLanguageBinding held by
 * LanguageViewHolder, and row clicks go to a MultiOptionClickListener that receives this adapter,
 * the holder and the model. ItemCallback drives the list diffs, and getSelected scans the current
 * list to report which language is active.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks.LanguageActivityRef;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;

import app.binding.ItemLanguageBinding;

import app.browser.webtab.MultiOptionClickListener;

import runtime.Checks;

public final class LanguageAdapter extends ListAdapter<LanguageModel, ViewHolder> {
    public LanguageActivityRef onItemClickListener;
    /**
     * Both animation flags start true, and a row shows its animation only while both are true.
     */
    public boolean animationsEnabled;
    public boolean animationsStarted;

    public LanguageAdapter() {
        super(new ItemCallback());
        this.animationsEnabled = true;
        this.animationsStarted = true;
    }

    /**
     * Returns the first active language in list order, or null when none is active or the list is
     * empty; if several are active, only the first is returned.
     */
    public final LanguageModel getSelected() {
        List currentList = getCurrentList();
        Checks.requireValue(currentList, "getCurrentList(...)");
        for (Object item : (Iterable) currentList) {
            if (((LanguageModel) item).active) {
                return (LanguageModel) item;
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder( ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LanguageViewHolder
        // instances.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Checks.requireParameter(languageViewHolder, "holder");
        Object item = getItem(position);
        Checks.requireValue(item, "getItem(...)");
        LanguageModel language = (LanguageModel) item;
        ItemLanguageBinding binding = languageViewHolder.binding;
        binding.nameText.setText(language.name);
        // Matching uses String equality and is case-sensitive, so a code that is not listed, such
        // as "it" or "pt-br", falls back to the same drawable as "en"; a null code would make the
        // switch throw NullPointerException.
        switch (language.code) {
            case "en": {
                // Glide loads the flag into flagImage using the row's own context.
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230975).into((ImageView) binding.flagImage);
                break;
            }
            case "zh": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230976).into((ImageView) binding.flagImage);
                break;
            }
            case "zh-TW": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230977).into((ImageView) binding.flagImage);
                break;
            }
            case "hi": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230978).into((ImageView) binding.flagImage);
                break;
            }
            case "es": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230979).into((ImageView) binding.flagImage);
                break;
            }
            case "pt-BR": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230980).into((ImageView) binding.flagImage);
                break;
            }
            case "pt": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230981).into((ImageView) binding.flagImage);
                break;
            }
            case "fr": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230982).into((ImageView) binding.flagImage);
                break;
            }
            case "ar": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230983).into((ImageView) binding.flagImage);
                break;
            }
            case "bn": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230984).into((ImageView) binding.flagImage);
                break;
            }
            case "ru": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230985).into((ImageView) binding.flagImage);
                break;
            }
            case "de": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230986).into((ImageView) binding.flagImage);
                break;
            }
            case "ja": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230987).into((ImageView) binding.flagImage);
                break;
            }
            case "ko": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230989).into((ImageView) binding.flagImage);
                break;
            }
            case "in": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230990).into((ImageView) binding.flagImage);
                break;
            }
            case "tr": {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230988).into((ImageView) binding.flagImage);
                break;
            }
            default: {
                com.bumptech.glide.Glide.with(((ConstraintLayout)binding.root).getContext()).load(2131230975).into((ImageView) binding.flagImage);
                break;
            }
        }
        // Both branches set the check icon and the background, so a recycled view never keeps the
        // previous row's selection look.
        if (language.active) {
            ((ImageView) binding.checkImage).setImageResource(2131231166);
            ((RelativeLayout) binding.itemLayout).setBackground(compat.ContextCompat.getDrawable(((ConstraintLayout)binding.root).getContext(), 2131230955));
        } else {
            ((ImageView) binding.checkImage).setImageResource(2131231165);
            ((RelativeLayout) binding.itemLayout).setBackground(compat.ContextCompat.getDrawable(((ConstraintLayout)binding.root).getContext(), 2131230954));
        }
        // Only the holder at position 3 can show the animation, and only while animationsEnabled
        // and animationsStarted are both true. Visibility 0 is View.VISIBLE and 4 is
        // View.INVISIBLE, which hides the view but keeps its space. The click listener is rebuilt
        // on every bind so it refers to the model that the recycled row now shows.
        if ((languageViewHolder.getPosition() == 3) && languageViewHolder.adapter.animationsEnabled && languageViewHolder.adapter.animationsStarted) {
            ((LottieAnimationView) binding.lottieView).setVisibility(0);
        } else {
            ((LottieAnimationView) binding.lottieView).setVisibility(4);
        }
        ((RelativeLayout) binding.itemLayout).setOnClickListener(new MultiOptionClickListener(3, languageViewHolder.adapter, languageViewHolder, language));
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        Checks.requireParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558517, viewGroup, false);
        // i2 always holds the id of the view being looked up, so when a lookup returns null the
        // error names that first missing child.
        int i2 = 2131362207;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362207);
        if (imageView != null) {
            i2 = 2131362303;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362303);
            if (imageView2 != null) {
                i2 = 2131362311;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362311);
                if (relativeLayout != null) {
                    i2 = 2131362400;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362400);
                    if (lottieAnimationView != null) {
                        i2 = 2131362866;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362866);
                        if (textView != null) {
                            ItemLanguageBinding binding = new ItemLanguageBinding((ConstraintLayout) inflate, imageView, imageView2, relativeLayout, lottieAnimationView, textView);
                            return new LanguageViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Rows are the same language when their codes match; contents compare every field. */
    public static final class ItemCallback extends DiffUtil.ItemCallback<LanguageModel> {
        @Override
        public boolean areItemsTheSame(LanguageModel oldItem, LanguageModel newItem) {
            // Identity is the code alone, so an entry with the same code but a new name is treated
            // as an update to the same row, not as a removal and an insertion.
            return oldItem.code.equals(newItem.code);
        }

        @Override
        public boolean areContentsTheSame(LanguageModel oldItem, LanguageModel newItem) {
            // equals includes active, so changing which language is active makes DiffUtil rebind
            // the affected rows.
            return oldItem.equals(newItem);
        }
    }
}
