/*
 * A coroutine body that shows a short toast naming the saved file's absolute path, keeping the
 * context and file it needs as fields.
 */
package app.browser.webtab;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import kotlin.Unit;
import i8.e_2;
import j8.a_2;
import k3.e0_2;
import k8.i_2;
import kotlin.jvm.functions.Function2;

public final class FileSavedToastCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final Context context;
    public final File file;

    public FileSavedToastCoroutine(Context context, File file, e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.file = file;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Each start builds a fresh instance with the same context and file and the new
        // continuation, so runs share no state.
        return new FileSavedToastCoroutine(this.context, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSavedToastCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        e0_2.T0(obj);
        // Duration 0 is Toast.LENGTH_SHORT; Toast.makeText needs a thread with a Looper.
        Toast.makeText(this.context, "File saved: " + this.file.getAbsolutePath(), 0).show();
        return Unit.INSTANCE;
    }
}
