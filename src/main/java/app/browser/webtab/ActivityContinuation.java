/*
 * Resume state for WebTabActivity.saveVisitedPage, with fields that keep its values across a
 * suspension.
 */
package app.browser.webtab;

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

   public ActivityContinuation(WebTabActivity activity, i8.e_2 completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // On resume the result is stored, label's top bit is set, and saveVisitedPage is re-entered
      // with this object in place of its three other arguments.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WebTabActivity.saveVisitedPage(this.activity, null, null, null, this);
   }
}
