package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.S_2;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.s0_2;

import com.airbnb.lottie.LottieAnimationView;

import listeners.LanguageActivityRef;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import views.LifecycleScopes;

import app.binding.ItemLanguageBinding;

import app.browser.webtab.MultiOptionClickListener;

import runtime.Checks;

public final class LanguageAdapter extends S_2 {
    public final f_2 differ;
    public LanguageActivityRef onItemClickListener;
    public boolean animationsEnabled;
    public boolean animationsStarted;

    public LanguageAdapter() {
        common.HeaderValueProvider itemCallback = new common.HeaderValueProvider();
        I_2 callback = new I_2(this);
        Object differState = f_2.h;
        K_2 updateCallback = new K_2(this);
        c_2 configBuilder = new c_2();
        // Lazily create the background executor shared by all differ configs.
        if (configBuilder.a == null) {
            // The check is repeated under the shared lock, so concurrent constructors create at
            // most one two-thread pool, and every later config reuses it.
            synchronized (c_2.b) {
                if (c_2.c == null) {
                    c_2.c = Executors.newFixedThreadPool(2);
                }
            }
            configBuilder.a = c_2.c;
        }
        Executor backgroundExecutor = configBuilder.a;
        h_2 config = new h_2(backgroundExecutor, itemCallback);
        f_2 differ = new f_2(updateCallback, config);
        differ.d.add(callback);
        this.differ = differ;
        // Both flags start true. The row-3 animation shows only while both stay true.
        this.animationsEnabled = true;
        this.animationsStarted = true;
    }

    /**
     * Returns the first active item in list order, or null when no item is active or the list is
     * empty.
     */
    public final LanguageModel getSelected() {
        List currentList = differ.f;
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
        // Counts the same list that getSelected scans and onBindViewHolder indexes.
        return this.differ.f.size();
    }

    @Override
    public final void onBindViewHolder( s0_2 s0Var, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) s0Var;
        Checks.requireParameter(languageViewHolder, "holder");
        Object item = this.differ.f.get(i);
        Checks.requireValue(item, "getItem(...)");
        LanguageModel language = (LanguageModel) item;
        ItemLanguageBinding binding = languageViewHolder.binding;
        binding.nameText.setText(language.name);
        // Unknown codes fall back to the same flag image as "en".
        switch (language.code) {
            case "en": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230975).K((ImageView) binding.flagImage);
                break;
            }
            case "zh": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230976).K((ImageView) binding.flagImage);
                break;
            }
            case "zh-TW": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230977).K((ImageView) binding.flagImage);
                break;
            }
            case "hi": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230978).K((ImageView) binding.flagImage);
                break;
            }
            case "es": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230979).K((ImageView) binding.flagImage);
                break;
            }
            case "pt-BR": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230980).K((ImageView) binding.flagImage);
                break;
            }
            case "pt": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230981).K((ImageView) binding.flagImage);
                break;
            }
            case "fr": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230982).K((ImageView) binding.flagImage);
                break;
            }
            case "ar": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230983).K((ImageView) binding.flagImage);
                break;
            }
            case "bn": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230984).K((ImageView) binding.flagImage);
                break;
            }
            case "ru": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230985).K((ImageView) binding.flagImage);
                break;
            }
            case "de": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230986).K((ImageView) binding.flagImage);
                break;
            }
            case "ja": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230987).K((ImageView) binding.flagImage);
                break;
            }
            case "ko": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230989).K((ImageView) binding.flagImage);
                break;
            }
            case "in": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230990).K((ImageView) binding.flagImage);
                break;
            }
            case "tr": {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230988).K((ImageView) binding.flagImage);
                break;
            }
            default: {
                com.bumptech.glide.b_2.d(((ConstraintLayout)binding.root).getContext()).j().N(2131230975).K((ImageView) binding.flagImage);
                break;
            }
        }
        // Both branches set the image and the background, so a recycled row never keeps the
        // previous item's selection look.
        if (language.active) {
            ((ImageView) binding.checkImage).setImageResource(2131231166);
            ((RelativeLayout) binding.itemLayout).setBackground(compat.ContextCompat.getDrawable(((ConstraintLayout)binding.root).getContext(), 2131230955));
        } else {
            ((ImageView) binding.checkImage).setImageResource(2131231165);
            ((RelativeLayout) binding.itemLayout).setBackground(compat.ContextCompat.getDrawable(((ConstraintLayout)binding.root).getContext(), 2131230954));
        }
        // Only the row at position 3 shows the animation. 4 is View.INVISIBLE, which keeps the
        // row's layout size when the animation is hidden.
        if ((languageViewHolder.getPosition() == 3) && languageViewHolder.adapter.animationsEnabled && languageViewHolder.adapter.animationsStarted) {
            ((LottieAnimationView) binding.lottieView).setVisibility(0);
        } else {
            ((LottieAnimationView) binding.lottieView).setVisibility(4);
        }
        ((RelativeLayout) binding.itemLayout).setOnClickListener(new MultiOptionClickListener(3, languageViewHolder.adapter, languageViewHolder, language));
    }

    @NonNull
    @Override
    public final s0_2 onCreateViewHolder( ViewGroup viewGroup, int i) {
        Checks.requireParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558517, viewGroup, false);
        // i2 always holds the ID being checked, so the exception below names the first missing
        // child.
        int i2 = 2131362207;
        ImageView imageView = (ImageView) LifecycleScopes.findChildViewById(inflate, 2131362207);
        if (imageView != null) {
            i2 = 2131362303;
            ImageView imageView2 = (ImageView) LifecycleScopes.findChildViewById(inflate, 2131362303);
            if (imageView2 != null) {
                i2 = 2131362311;
                RelativeLayout relativeLayout = (RelativeLayout) LifecycleScopes.findChildViewById(inflate, 2131362311);
                if (relativeLayout != null) {
                    i2 = 2131362400;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) LifecycleScopes.findChildViewById(inflate, 2131362400);
                    if (lottieAnimationView != null) {
                        i2 = 2131362866;
                        TextView textView = (TextView) LifecycleScopes.findChildViewById(inflate, 2131362866);
                        if (textView != null) {
                            ItemLanguageBinding binding = new ItemLanguageBinding((ConstraintLayout) inflate, imageView, imageView2, relativeLayout, lottieAnimationView, textView);
                            return new LanguageViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        // Thrown only when the inflated layout lacks one of the five required children.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
