/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package welratec.trakzee.main;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class BootActivityObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    BootActivityObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public final boolean equals(Object obj) {
        // Any Observer that also exposes an equal function delegate is treated as equal, whatever
        // its class.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        // Uses the delegate's hash code so that it stays consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
