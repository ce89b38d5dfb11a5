/*
 * Copies the downloads view model's progressState list into progressAdapter's items, and shows
 * emptyView only when that list is null or empty. GalvaVioBindingCallback launches it on the main
 * dispatcher in the fragment's lifecycle scope, and the body has no suspension point.
 */
package app.galvavio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k3.e0_2;

import app.binding.GalvaVioBinding;

public final class ProgressListUpdater extends k8.i_2 implements Function2<Object, Object, Object> {
    public final GalvaVioFragment fragment;

    public ProgressListUpdater(GalvaVioFragment galvaVioFragment, i8.e_2 continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final i8.e_2 create(Object obj, i8.e_2 continuation) {
        return new ProgressListUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation through create and runs
        // its body at once with Unit; the result is always Unit.
        ProgressListUpdater progressListUpdater = (ProgressListUpdater) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j8.a_2 coroutineSingletons = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(obj);
        GalvaVioFragment galvaVioFragment = this.fragment;
        List list = (List) galvaVioFragment.getDownloadsViewModel().progressState.get();
        if (list != null) {
            VideoListAdapter videoListAdapter = galvaVioFragment.progressAdapter;
            if (videoListAdapter == null) {
                D7.b_2.c1("progressAdapter");
                throw null;
            }
            // The adapter's own items list is cleared and refilled in place, then
            // notifyDataSetChanged redraws every row. A null progressState skips this step and the
            // old rows stay.
            ArrayList arrayList = videoListAdapter.items;
            arrayList.clear();
            arrayList.addAll((Collection) list);
            videoListAdapter.notifyDataSetChanged();
        }
        Collection collection = (Collection) galvaVioFragment.getDownloadsViewModel().progressState.get();
        // progressState is read again here. Visibility 0 is View.VISIBLE and 8 is View.GONE, so a
        // null or empty list shows emptyView.
        if (collection == null || collection.isEmpty()) {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).emptyView.setVisibility(0);
        } else {
            ((GalvaVioBinding) galvaVioFragment.getBinding()).emptyView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
