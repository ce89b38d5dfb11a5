/*
 * A coroutine block that wires the activity's download list: it gives the RecyclerView in
 * downloadBinding a vertical LinearLayoutManager and then the activity's videoInfoAdapter. Both
 * downloadBinding and videoInfoAdapter must be assigned on the activity before the job runs, or it
 * ends in an exception.
 */
package app.browser.webtab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import k3.e0_2;

import app.adapter.VideoInfoAdapter;
import app.binding.CardListBinding;

public final class VideoListSetupJob extends k8.i_2 implements Function2<Object, Object, Object> {
   public final WebTabActivity activity;

   public VideoListSetupJob(WebTabActivity activity, i8.e_2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final i8.e_2 create(Object value, i8.e_2 continuation) {
      return new VideoListSetupJob(this.activity, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((VideoListSetupJob)this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
      e0_2.T0(result);
      WebTabActivity activity = this.activity;
      CardListBinding binding = activity.downloadBinding;
      if (binding == null) {
         D7.b_2.c1("downloadBinding");
         throw null;
      } else {
         LinearLayoutManager manager = new LinearLayoutManager(activity);
         binding.list.setLayoutManager(manager);
         // downloadBinding is read again from the activity before the adapter step, through the
         // same null guard.
         binding = activity.downloadBinding;
         if (binding == null) {
            D7.b_2.c1("downloadBinding");
            throw null;
         } else {
            // A missing adapter stops the job after the layout manager is already set, leaving the
            // list with a manager but no adapter.
            VideoInfoAdapter adapter = activity.videoInfoAdapter;
            if (adapter == null) {
               D7.b_2.c1("videoInfoAdapter");
               throw null;
            } else {
               binding.list.setAdapter(adapter);
               return Unit.INSTANCE;
            }
         }
      }
   }
}
