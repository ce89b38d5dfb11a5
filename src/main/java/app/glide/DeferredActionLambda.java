package app.glide;

import android.content.Context;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;

import app.util.FileUtil;

import kotlin.jvm.internal.Lambda;

import app.model.VideoTaskItem;

/**
 * No-argument callback. The mode fixes what source, target and extra hold, so each caller must
 * pass them in that mode's order.
 */
public final class DeferredActionLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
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
                // A null fileUtil throws here, before any file check.
                if (privateVideoFragment.fileUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileUtil");
                    throw null;
                }
                Context requireContext = privateVideoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // If the file is missing, nothing is launched and the callback still returns
                // normally.
                if (FileUtil.fileExists(requireContext, videoTaskItem.filePath)) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(privateVideoFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrivateVideoCoroutine(privateVideoFragment, videoTaskItem, balloon, null));
                }
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

}
