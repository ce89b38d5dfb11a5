package app.galvavio;

import androidx.recyclerview.widget.LinearLayoutManager;


import app.binding.CardListBinding;
import app.adapter.VideoInfoAdapter;

/**
 * Coroutine body that attaches a vertical layout manager and the fragment's videoInfoAdapter to
 * the sheet's list.
 */
public final class VideoListSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public VideoListSetupCoroutine(BrowserFragment galvaVioFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = galvaVioFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VideoListSetupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs to the end within invoke, because it never suspends.
        VideoListSetupCoroutine videoListSetupCoroutine = (VideoListSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        videoListSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BrowserFragment galvaVioFragment = this.fragment;
        // downloadBinding must be set first, and a null here ends in a throw.
        CardListBinding cardListBinding = galvaVioFragment.downloadBinding;
        if (cardListBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
            throw null;
        }
        // The result is unused, but requireContext throws when the fragment is not attached.
        cardListBinding.list.setLayoutManager(new LinearLayoutManager(galvaVioFragment.requireContext()));
        CardListBinding cardListBinding2 = galvaVioFragment.downloadBinding;
        if (cardListBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
            throw null;
        }
        VideoInfoAdapter videoInfoAdapter = galvaVioFragment.videoInfoAdapter;
        // The layout manager is already set when this check runs. A missing adapter therefore
        // throws, leaving the list with a layout manager but no adapter.
        if (videoInfoAdapter != null) {
            cardListBinding2.list.setAdapter(videoInfoAdapter);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoInfoAdapter");
        throw null;
    }
}
