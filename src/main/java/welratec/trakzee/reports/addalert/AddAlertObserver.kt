/*
 * Turns a Kotlin function into a LiveData Observer that hands each value to it, and bases equality
 * and hashing on that function.
 */
package welratec.trakzee.reports.addalert

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AddAlertObserver(private val function: (Any?) -> Unit) :
      Observer<Any?>,
      FunctionAdapter {

      override fun getFunctionDelegate(): Function<*> = function

      /**
       * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so two
       * wrappers of one function compare equal.
       */
      override fun equals(other: Any?): Boolean {
            val thisFunction = functionDelegate
            return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunction == other.functionDelegate
      }

      override fun hashCode(): Int = functionDelegate.hashCode()

      override fun onChanged(value: Any?) = function.invoke(value)
}
