package app.browser.webtab;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

public final class ActivityContinuation extends ContinuationImpl {
   public WebTabActivity spilledActivity;
   public String spilledFirstText;
   public String spilledSecondText;
   public byte[] spilledBytes;
   public Object result;
   public int label;
   public final WebTabActivity activity;

   public ActivityContinuation(WebTabActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WebTabActivity.saveTabPreview(this.activity, null, null, null, this);
   }
}
