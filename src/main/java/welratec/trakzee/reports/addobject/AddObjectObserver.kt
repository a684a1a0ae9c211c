/*
 * Adapts a Kotlin function to LiveData's Observer, calling it with every value that onChanged
 * receives.
 */
package welratec.trakzee.reports.addobject

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddObjectObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
   override fun getFunctionDelegate(): Function<*> = function

   /**
    * Equality and hashCode both rest on the wrapped function, so two adapters around the same
    * function count as one observer.
    */
   override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate

   override fun hashCode(): Int = functionDelegate.hashCode()

   override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
