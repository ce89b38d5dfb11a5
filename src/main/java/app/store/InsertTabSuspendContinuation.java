/*
 * Holds the suspended state of a TabStoreKt.insertTab call: the DAO, the url, the id, the favicon,
 * the selection flag, the resume label and the last result. When resumed, it stores the result and
 * re-enters insertTab with this object.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tabstore.TabStoreKt;

public final class InsertTabSuspendContinuation extends ContinuationImpl {
    public TabStore dao;
    public byte[] favicon;
    public String id;
    public boolean isSelected;
    public int label;
    public Object result;
    public String url;

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not used on resumption. insertTab carries on from the
        // values saved in this object's fields.
        return TabStoreKt.insertTab(null, null, null, null, false, this);
    }

    public InsertTabSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
