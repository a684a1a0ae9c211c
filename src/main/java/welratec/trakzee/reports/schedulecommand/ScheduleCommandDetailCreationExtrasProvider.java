/*
 * Lazily supplies the creation extras used to build a view model. Extras from the given producer
 * win when there are any, and the activity's default extras are the fallback.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleCommandDetailCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 extrasProducer;
   final ComponentActivity activity;

   public ScheduleCommandDetailCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.activity = activity;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      // A null producer, or a producer that returns null, falls through to the activity defaults
      // below.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.activity.getDefaultViewModelCreationExtras();
      // Kotlin runtime check that throws if the platform hands back null instead of extras.
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
