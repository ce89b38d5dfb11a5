/*
 * Runs as a one-shot coroutine body: invoke makes a fresh instance through create and calls
 * invokeSuspend, which never suspends. It reads the tab view model's current galvaVio set and puts
 * a new adapter on the fragment. Only after that does it launch the list setup in the fragment's
 * lifecycle scope, so the setup finds the new adapter already in place.
 */
package app.galvavio;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

import java.util.Set;

import app.adapter.VideoInfoAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Rebuilds the sheet's videoInfoAdapter from the detected set, then sets the list up on the main
 * thread (VideoListSetupCoroutine).
 */
public final class GalvaVioLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalvaVioFragment fragment;

    public GalvaVioLoader(GalvaVioFragment fragment, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalvaVioLoader(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((GalvaVioLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        kotlin.ResultKt.throwOnFailure(obj);
        GalvaVioTabViewModel viewModel = fragment.getViewModel();
        Set set = viewModel.galvaVio.get();
        // A null set becomes an empty list, so the adapter always receives a list; toList
        // snapshots the set in its iteration order.
        fragment.videoInfoAdapter = new VideoInfoAdapter(fragment.requireContext(),
                set != null ? CollectionsKt.toList(set) : CollectionsKt.emptyList(), viewModel, fragment);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new VideoListSetupCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
