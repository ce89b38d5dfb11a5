package app.browser.webtab;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.content.Context;
import android.widget.Toast;

import java.io.File;


/**
 * Coroutine step that shows the saved file's absolute path as a short toast. create rebuilds it
 * with the same context and file for each new continuation.
 */
public final class FileSavedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final File file;

    public FileSavedToastCoroutine(Context context, File file, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileSavedToastCoroutine(this.context, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSavedToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // There is no suspension point here. Toast needs a thread with a Looper, so this must run
        // on one, such as the main thread.
        Toast.makeText(this.context, "File saved: " + this.file.getAbsolutePath(), 0).show();
        return Unit.INSTANCE;
    }
}
