/*
 * Wraps a one-argument function as a LiveData Observer, so each onChanged passes the new value
 * straight to that function. Equality and hash code go through the wrapped function. Two wrappers
 * around the same function therefore compare equal and hash alike, which matters wherever
 * observers are matched by equality.
 */
package welratec.trakzee.main;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class JobShareHistoryObserver implements androidx.lifecycle.Observer, FunctionAdapter {
   private final Function1 function;

   JobShareHistoryObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The other object must be both an Observer and a FunctionAdapter; anything else, null
      // included, is unequal.
      if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
         result = false;
      } else {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
