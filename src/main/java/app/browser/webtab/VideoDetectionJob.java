/*
 * A coroutine block that hands an intercepted OkHttp request to the activity's video detection
 * view model, so detection starts on the dispatcher the job is launched on.
 */
package app.browser.webtab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import k3.e0_2;

import okhttp3.Request;

public final class VideoDetectionJob extends k8.i_2 implements Function2<Object, Object, Object> {
   public final Request request;
   public final boolean autoDetect;
   public final WebTabActivity activity;

   public VideoDetectionJob(Request request, boolean autoDetect, WebTabActivity activity, i8.e_2 continuation) {
      super(2, continuation);
      this.request = request;
      this.autoDetect = autoDetect;
      this.activity = activity;
   }

   @Override
   public final i8.e_2 create(Object value, i8.e_2 continuation) {
      return new VideoDetectionJob(this.request, this.autoDetect, this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((VideoDetectionJob)this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
      e0_2.T0(result);
      Request request = this.request;
      // Nothing happens when the request is null, as it is when conversion failed in
      // WebTabServiceWorkerClient, or when autoDetect is false.
      if (request != null && this.autoDetect) {
         // detectVideo gets an empty first argument and true as its third; the view model is
         // fetched through getValue on each run.
         WebTabActivity activity = this.activity;
         ((VideoDetectionAlgVModel)activity.videoDetectionViewModel.getValue()).detectVideo("", request, true);
      }

      return Unit.INSTANCE;
   }
}
