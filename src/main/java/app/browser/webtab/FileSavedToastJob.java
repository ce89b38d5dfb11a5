package app.browser.webtab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import java.io.File;


public final class FileSavedToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final File file;

   public FileSavedToastJob(Context context, File file, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FileSavedToastJob(this.context, this.file, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((FileSavedToastJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Toast.makeText(this.context, "File saved: " + this.file.getAbsolutePath(), 0).show();
      return Unit.INSTANCE;
   }
}
