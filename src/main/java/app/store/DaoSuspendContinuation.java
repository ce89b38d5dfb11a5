/*
 * Holds the suspended state of a TabStoreKt.upsertTab call: the DAO, the tab, the resume label and
 * the last result. When resumed, it records the result and calls upsertTab again with this object,
 * so that the call picks up where it stopped.
 */
package app.store;

import app.tabs.StreamInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tabstore.TabStoreKt;

public final class DaoSuspendContinuation extends ContinuationImpl {
    public TabStore dao;
    public int label;
    public Object result;
    public StreamInfo tab;

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The arguments are passed as null because, on resumption, upsertTab works from the dao
        // and tab stored on this object.
        return TabStoreKt.upsertTab(null, null, this);
    }

    public DaoSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
