/*
 * Wraps a plain function as a LiveData Observer, forwarding each changed value to it.
 */
package welratec.trakzee.reports.addgeofence

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddGeofenceObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
   override fun getFunctionDelegate(): Function<*> = function

   /**
    * Two observers are equal when they wrap the same function, and hashCode uses that function
    * too, so both stay consistent.
    */
   override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

   override fun hashCode(): Int = functionDelegate.hashCode()

   override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
