/*
 * A no-argument callback whose mode fixes how its three untyped fields are read. Mode 0 reads them
 * as fragment, video item and balloon. It launches DeleteVideoCoroutine in the fragment's
 * lifecycle scope only if the item's file path still exists. Every other mode does nothing, and
 * every mode returns Unit.
 */
package app.glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.skydoves.balloon.Balloon;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import D7.Intrinsics;

import app.util.FileUtil;

import kotlin.jvm.internal.Lambda;

import app.model.VideoTaskItem;

public final class DeferredActionLambda extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    /**
     * source, target and extra are untyped; the caller must supply the types the mode casts to, or
     * invoke fails with ClassCastException.
     */
    public final Object source;
    public final Object target;
    public final Object extra;

    public DeferredActionLambda(int i2, Object obj, Object obj2,
                                Object obj3) {
        super(0);
        this.mode = i2;
        this.source = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PrivateVideoFragment privateVideoFragment = (PrivateVideoFragment) this.source;
                VideoTaskItem videoTaskItem = (VideoTaskItem) this.target;
                Balloon balloon = (Balloon) this.extra;
                // The fragment's fileUtil must already be set; if it is null the branch ends by
                // throwing before any check or launch.
                if (privateVideoFragment.fileUtil == null) {
                    Intrinsics.c1("fileUtil");
                    throw null;
                }
                Context requireContext = privateVideoFragment.requireContext();
                Intrinsics.W(requireContext, "requireContext(...)");
                // A missing file launches nothing and leaves the balloon as it is; the result is
                // still Unit.
                if (FileUtil.fileExists(requireContext, videoTaskItem.filePath)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(privateVideoFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteVideoCoroutine(privateVideoFragment, videoTaskItem, balloon, null));
                }
                return Unit.INSTANCE;
            default:
                // Modes 1 and 2 were kotlin-reflect code merged into this class; no app code builds them.
                return Unit.INSTANCE;
        }
    }

}
