/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each value passed to
 * onChanged is handed to the wrapped function. Identity is defined by the wrapped function rather
 * than by the adapter object.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ScheduleCommandDetailFunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   ScheduleCommandDetailFunctionObserver(Function1 function) {
      // A null function is rejected when the adapter is built.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   /**
    * Any Observer that is also a FunctionAdapter is equal to this one when both wrap equal
    * functions, whatever their class. hashCode uses the same function, so equals and hashCode
    * agree.
    */
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
