/*
 * A coroutine body that closes the item's popup and then launches the actual deletion on the IO
 * dispatcher, in the fragment's lifecycle scope. The popup is dismissed on the caller's dispatcher
 * before the IO work starts. The database row is removed only after the file itself has been
 * deleted.
 */
package app.glide;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.skydoves.balloon.Balloon;

import app.model.VideoTaskItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Delete confirmed from a downloaded item's popup: the popup closes, then the file and its row are
 * removed off the main thread.
 */
public final class DeleteVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateVideoFragment fragment;
    public final VideoTaskItem item;
    public final Balloon balloon;

    public DeleteVideoCoroutine(PrivateVideoFragment fragment, VideoTaskItem item, Balloon balloon, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
        this.balloon = balloon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteVideoCoroutine(fragment, item, balloon, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DeleteVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        balloon.dismiss();
        // The application context is taken now, while the fragment is attached, because
        // requireContext throws once the fragment is detached.
        final Context context = fragment.requireContext().getApplicationContext();
        // These locals shadow the fields, so the lambda below captures these values rather than
        // this coroutine instance.
        final PrivateVideoFragment fragment = this.fragment;
        final VideoTaskItem item = this.item;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    // When deleteFile returns false the repository row is kept, so the list still
                    // shows a file that could not be removed.
                    if (fragment.fileUtil.deleteFile(context, item.filePath)) {
                        fragment.getViewModel().repository.deleteTask(item);
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
