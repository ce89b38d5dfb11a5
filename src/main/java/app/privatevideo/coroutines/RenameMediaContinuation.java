/*
 * Continuation for a suspended renameMedia call on a PrivateVideoViewModel: its fields hold a view
 * model, a context, three strings, the last result and a label. invokeSuspend stores the value it
 * is resumed with, sets the sign bit of label and calls renameMedia again with this continuation.
 */
package app.privatevideo.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

public final class RenameMediaContinuation extends ContinuationImpl {
    public PrivateVideoViewModel L$0;
    public Context L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Object result;
    public int label;
    public final PrivateVideoViewModel this$0;

    public RenameMediaContinuation(final PrivateVideoViewModel model, final i8.e_2 continuation) {
        super(continuation);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is OR-ed in, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renameMedia(null, null, null, null, this);
    }
}
