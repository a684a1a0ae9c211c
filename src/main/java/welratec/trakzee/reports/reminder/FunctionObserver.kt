/*
 * Adapts a lambda to a LiveData Observer, forwarding each value in onChanged. Equality and hash
 * follow the wrapped function, so any Observer that is also a FunctionAdapter holding the same
 * lambda compares equal.
 */
package welratec.trakzee.reports.reminder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
            override fun getFunctionDelegate(): Function<*> = function

            override fun equals(other: Any?): Boolean {
                return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }

            override fun hashCode(): Int {
                return function.hashCode()
            }

            override fun onChanged(value: Any?) {
                function.invoke(value)
            }
        }
