package app.galvavio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import app.binding.GalvaVioBinding;

/**
 * Coroutine body that copies the download view model's progress items into progressAdapter and
 * toggles the empty view.
 */
public final class ProgressListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public ProgressListUpdater(BrowserFragment galvaVioFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProgressListUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no suspension point in the body, so it completes within this call.
        ProgressListUpdater progressListUpdater = (ProgressListUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        progressListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BrowserFragment galvaVioFragment = this.fragment;
        List list = (List) galvaVioFragment.getDownloadsViewModel().progressState.get();
        // A null list leaves the adapter's items as they were. progressAdapter must be set,
        // otherwise a null here ends in a throw.
        if (list != null) {
            VideoListAdapter videoListAdapter = galvaVioFragment.progressAdapter;
            if (videoListAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressAdapter");
                throw null;
            }
            ArrayList arrayList = videoListAdapter.items;
            // The items are replaced in place inside the adapter's own list, then a full refresh
            // is signalled, so the adapter object stays the same.
            arrayList.clear();
            arrayList.addAll((Collection) list);
            videoListAdapter.notifyDataSetChanged();
        }
        Collection collection = (Collection) galvaVioFragment.getDownloadsViewModel().progressState.get();
        // The empty view is shown (0 is VISIBLE) for a null or empty list and hidden (8 is GONE)
        // otherwise.
        if (collection == null || collection.isEmpty()) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).emptyView.setVisibility(0);
        } else {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).emptyView.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
