/*
 * Wraps the Kotlin lambda that SendCommandHistoryActivity observes command history with, as a
 * LiveData Observer. Each emitted value is passed straight to that lambda.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SendCommandHistoryFunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   SendCommandHistoryFunctionObserver(Function1 function) {
      // A null function is rejected when the wrapper is built.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   /**
    * Equal to any Observer that is also a FunctionAdapter wrapping an equal function. hashCode
    * uses the same function, so equals and hashCode stay consistent.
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
