/*
 * Adapts a Kotlin function to a LiveData Observer that forwards every value, null included, to
 * that function, with equality and hashing keyed on it.
 */
package welratec.trakzee.reports.addannouncement

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AddAnnouncementObserver(private val function: (Any?) -> Unit) : Observer<Any?> ,
      FunctionAdapter {

      override fun getFunctionDelegate(): Function<*> = function

      override fun equals(other: Any?): Boolean {
            val thisFunction = functionDelegate
            return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunction == other.functionDelegate
      }

      /**
       * Hashes the same delegate that equals compares, which keeps the two consistent.
       */
      override fun hashCode(): Int = functionDelegate.hashCode()

      override fun onChanged(value: Any?) = function.invoke(value)
}
