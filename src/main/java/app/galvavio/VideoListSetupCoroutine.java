/*
 * Repeats the list setup that GalvaVioAction.showDownloadSheet does inline. Here downloadBinding
 * and videoInfoAdapter are read from the fragment only when the body runs, so both must already be
 * assigned. invoke makes a fresh instance through create and runs the body at once with Unit. The
 * body has no suspension point and ends either in Unit or in a throw.
 */
package app.galvavio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.LinearLayoutManager;

import k3.e0_2;

import app.binding.CardListBinding;
import app.adapter.VideoInfoAdapter;

/**
 * Coroutine body that attaches a vertical layout manager and the fragment's videoInfoAdapter to
 * the sheet's list.
 */
public final class VideoListSetupCoroutine extends k8.i_2 implements Function2<Object, Object, Object> {
    public final GalvaVioFragment fragment;

    public VideoListSetupCoroutine(GalvaVioFragment galvaVioFragment, i8.e_2 continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final i8.e_2 create(Object obj, i8.e_2 continuation) {
        return new VideoListSetupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoListSetupCoroutine videoListSetupCoroutine = (VideoListSetupCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        videoListSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j8.a_2 coroutineSingletons = j8.a_2.COROUTINE_SUSPENDED;
        e0_2.T0(obj);
        GalvaVioFragment galvaVioFragment = this.fragment;
        // Each read of downloadBinding is checked. A null at the first read ends the body before
        // any layout manager is set.
        CardListBinding cardListBinding = galvaVioFragment.downloadBinding;
        if (cardListBinding == null) {
            D7.b_2.c1("downloadBinding");
            throw null;
        }
        // A new layout manager is made on each run, because one LinearLayoutManager cannot be
        // attached to two RecyclerViews; its default orientation is vertical.
        cardListBinding.list.setLayoutManager(new LinearLayoutManager(galvaVioFragment.requireContext()));
        CardListBinding cardListBinding2 = galvaVioFragment.downloadBinding;
        if (cardListBinding2 == null) {
            D7.b_2.c1("downloadBinding");
            throw null;
        }
        VideoInfoAdapter videoInfoAdapter = galvaVioFragment.videoInfoAdapter;
        // The layout manager is already set when this check runs. A missing adapter therefore
        // throws, leaving the list with a layout manager but no adapter.
        if (videoInfoAdapter != null) {
            cardListBinding2.list.setAdapter(videoInfoAdapter);
            return Unit.INSTANCE;
        }
        D7.b_2.c1("videoInfoAdapter");
        throw null;
    }
}
