package app.browser.webtab;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.lifecycle.LifecycleScopes;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Change callback whose kind chooses the coroutine launched in the activity's lifecycle scope.
 * Each call starts a new coroutine with a null completion.
 */
public final class WebTabBindingCallback extends androidx.databinding.f_2 {

    public final WebTabActivity activity;
    public final int kind;

    public WebTabBindingCallback(WebTabActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a() {
        switch (kind) {

            case 0: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                // Kinds 0 to 3 update views, so they are given the main dispatcher.
                com.bumptech.glide.d_2.J(lifecycleScope, Dispatchers.getMain(), new FaviconUpdateCoroutine(activity, null), 2);
                break;
            }

            case 1: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                com.bumptech.glide.d_2.J(lifecycleScope, Dispatchers.getMain(), new TitleUpdateCoroutine(activity, null), 2);
                break;
            }

            case 2: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                com.bumptech.glide.d_2.J(lifecycleScope, Dispatchers.getMain(), new ProgressUpdateCoroutine(activity, null), 2);
                break;
            }

            case 3: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                com.bumptech.glide.d_2.J(lifecycleScope, Dispatchers.getMain(), new ToggleIconCoroutine(activity, null), 2);
                break;
            }

            default: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                // Every other kind, including the 4 used by the detected-videos sheet, runs
                // UpdateGalvaVio on the IO dispatcher.
                com.bumptech.glide.d_2.J(lifecycleScope, Dispatchers.getIO(), new UpdateGalvaVio(activity, null), 2);
                break;
            }
        }
    }
}
