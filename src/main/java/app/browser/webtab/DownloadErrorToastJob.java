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

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;


public final class DownloadErrorToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WebTabActivity activity;

   public DownloadErrorToastJob(WebTabActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DownloadErrorToastJob(this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((DownloadErrorToastJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String message = this.activity.getString(2131886547);
      Toast.makeText((Context)this.activity, message, 0).show();
      return Unit.INSTANCE;
   }
}
