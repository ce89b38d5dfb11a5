/*
 * Supplies an activity's default ViewModel creation extras as a no-argument function, for code
 * that asks for them lazily.
 */
package app.browser.webtab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasSupplier extends Lambda<Object> implements Function0<Object> {
   /**
    * index picks a switch case, but every case, the default included, makes the same call, so any
    * int gives the same result.
    */
   public final int index;
   public final androidx.activity.ComponentActivity activity;

   public ActivityExtrasSupplier(androidx.activity.ComponentActivity activity, int index) {
      // super(0) gives the lambda an arity of zero, matching Function0.
      super(0);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Nothing is cached: each invoke calls getDefaultViewModelCreationExtras on the activity anew.
    */
   public final androidx.lifecycle.viewmodel.CreationExtras creationExtras() {
      return this.activity.getDefaultViewModelCreationExtras();
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return this.creationExtras();
      case 1:
         return this.creationExtras();
      case 2:
         return this.creationExtras();
      case 3:
         return this.creationExtras();
      case 4:
         return this.creationExtras();
      case 5:
         return this.creationExtras();
      case 6:
         return this.creationExtras();
      case 7:
         return this.creationExtras();
      case 8:
         return this.creationExtras();
      case 9:
         return this.creationExtras();
      case 10:
         return this.creationExtras();
      case 11:
         return this.creationExtras();
      case 12:
         return this.creationExtras();
      case 13:
         return this.creationExtras();
      default:
         return this.creationExtras();
      }
   }
}
