/*
 * A coroutine block that shows a short toast with one of the activity's string resources; it does
 * no suspending work.
 */
package app.browser.webtab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.widget.Toast;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import k3.e0_2;

public final class DownloadErrorToastJob extends k8.i_2 implements Function2<Object, Object, Object> {
   public final WebTabActivity activity;

   public DownloadErrorToastJob(WebTabActivity activity, i8.e_2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final i8.e_2 create(Object value, i8.e_2 continuation) {
      return new DownloadErrorToastJob(this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Each invoke builds a new instance bound to the given continuation and runs it straight
      // away with Unit as the resumed value.
      return ((DownloadErrorToastJob)this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
      e0_2.T0(result);
      String message = this.activity.getString(2131886547);
      // Duration 0 is Toast.LENGTH_SHORT; Toast needs a Looper thread, so the job must run on one.
      Toast.makeText((Context)this.activity, message, 0).show();
      return Unit.INSTANCE;
   }
}
