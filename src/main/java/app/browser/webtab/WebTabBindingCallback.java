/*
 * Turns a data-binding property change into a coroutine launched in the activity's lifecycle
 * scope; kind, fixed at construction, chooses which update runs. Kinds 0 to 3 start the favicon,
 * title, progress and favourite-icon coroutines, and the sender and property id are ignored. Each
 * notification launches a fresh coroutine with default start, and nothing here cancels an earlier
 * one, so each body reads the model when it runs.
 */
package app.browser.webtab;

import androidx.databinding.Observable;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.lifecycle.LifecycleScopes;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WebTabBindingCallback extends Observable.OnPropertyChangedCallback {

    public final WebTabActivity activity;
    /**
     * Any int is accepted; values outside 0 to 3 fall to the IO branch.
     */
    public final int kind;

    public WebTabBindingCallback(WebTabActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        switch (kind) {

            case 0: {
                // The scope is fetched on each call, not stored. With CoroutineStart.DEFAULT the
                // main dispatcher posts the work, so the view changes after onPropertyChanged has
                // returned.
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                // Kinds 0 to 3 update views, so they are given the main dispatcher.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FaviconUpdateCoroutine(activity, null));
                break;
            }

            case 1: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TitleUpdateCoroutine(activity, null));
                break;
            }

            case 2: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(activity, null));
                break;
            }

            case 3: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToggleIconCoroutine(activity, null));
                break;
            }

            default: {
                LifecycleCoroutineScopeImpl lifecycleScope = LifecycleScopes.getLifecycleScope(activity);
                // Every other kind, including the 4 used by the detected-videos sheet, runs
                // UpdateGalvaVio on the IO dispatcher.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateGalvaVio(activity, null));
                break;
            }
        }
    }
}
