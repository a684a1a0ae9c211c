/*
 * Lazily supplies creation extras for the ViewModelLazy in SendCommandHistoryActivity. Extras from
 * the producer win when there are any, with the activity defaults as the fallback. That activity
 * passes a null producer, so there it always returns the defaults.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCommandHistoryCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 extrasProducer;
   final ComponentActivity activity;

   public SendCommandHistoryCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.activity = activity;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      // A null producer, or one that returns null, falls through to the activity's default extras.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.activity.getDefaultViewModelCreationExtras();
      // Kotlin runtime check that throws if the platform returns null.
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
