/*
 * A coroutine block that shows a short toast naming the absolute path of a file, using the context
 * and file given at construction.
 */
package app.browser.webtab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import k3.e0_2;

public final class FileSavedToastJob extends k8.i_2 implements Function2<Object, Object, Object> {
   public final Context context;
   public final File file;

   public FileSavedToastJob(Context context, File file, i8.e_2 continuation) {
      super(2, continuation);
      this.context = context;
      this.file = file;
   }

   @Override
   public final i8.e_2 create(Object value, i8.e_2 continuation) {
      // create copies context and file into a new instance, so each run has its own continuation
      // while sharing the same two values.
      return new FileSavedToastJob(this.context, this.file, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((FileSavedToastJob)this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
      e0_2.T0(result);
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.context, "File saved: " + this.file.getAbsolutePath(), 0).show();
      return Unit.INSTANCE;
   }
}
