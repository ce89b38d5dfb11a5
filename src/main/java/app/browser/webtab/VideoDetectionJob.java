package app.browser.webtab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;


import okhttp3.Request;

public final class VideoDetectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Request request;
   public final boolean autoDetect;
   public final WebTabActivity activity;

   public VideoDetectionJob(Request request, boolean autoDetect, WebTabActivity activity, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.autoDetect = autoDetect;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VideoDetectionJob(this.request, this.autoDetect, this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((VideoDetectionJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Request request = this.request;
      if (request != null && this.autoDetect) {
         WebTabActivity activity = this.activity;
         int flags = WebTabActivity.STATE_FLAGS;
         ((VideoDetectionAlgVModel)activity.videoDetectionViewModel.getValue()).detectVideo("", request, true);
      }

      return Unit.INSTANCE;
   }
}
