package app.browser.webtab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;


import app.adapter.VideoInfoAdapter;
import app.binding.CardListBinding;

public final class VideoListSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WebTabActivity activity;

   public VideoListSetupJob(WebTabActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VideoListSetupJob(this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((VideoListSetupJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      WebTabActivity activity = this.activity;
      CardListBinding binding = activity.downloadBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
         throw null;
      } else {
         LinearLayoutManager manager = new LinearLayoutManager(activity);
         binding.list.setLayoutManager(manager);
         binding = activity.downloadBinding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
            throw null;
         } else {
            VideoInfoAdapter adapter = activity.videoInfoAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("videoInfoAdapter");
               throw null;
            } else {
               binding.list.setAdapter(adapter);
               return Unit.INSTANCE;
            }
         }
      }
   }
}
